/*
 * DI factory that creates the OMID Partner from a fixed name and version string and reads nothing
 * from the container.
 */
package app.openmeasurement;

import com.iab.omid.library.smaato.adsession.Partner;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class OmidPartnerFactory implements ClassFactory<Partner> {

    public static final OmidPartnerFactory INSTANCE = new OmidPartnerFactory();

    @Override
    public Partner get(DiConstructor diConstructor) {
        // OMViewabilityRegistrar registers this factory through registerSingletonFactory for
        // Partner.class.
        return Partner.createPartner("Smaato", "21.5.7");
    }
}
