/*
 * Registered factory for VerificationResourceMapper: each get call builds a new mapper with its
 * no-argument constructor and ignores the DiConstructor.
 */
package app.video.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.ad.VerificationResourceMapper;

public final class VerificationResourceMapperFactory implements ClassFactory<VerificationResourceMapper> {

    public static final VerificationResourceMapperFactory INSTANCE = new VerificationResourceMapperFactory();

    @Override
    public VerificationResourceMapper get(DiConstructor constructor) {
        // Nothing is cached, so two requests yield two separate mappers.
        return new VerificationResourceMapper();
    }
}
