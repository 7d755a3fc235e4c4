/*
 * DI factory that reads the omsdk-v1.js asset using the container's Application and logger, and
 * returns the result as a string.
 */
package app.openmeasurement;

import android.app.Application;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.util.AssetUtils;

public final class OmsdkAssetLoader implements ClassFactory<String> {

    public static final OmsdkAssetLoader INSTANCE = new OmsdkAssetLoader();

    @Override
    public String get(DiConstructor diConstructor) {
        // The Application and a logger must be obtainable from the container, and
        // OMViewabilityRegistrar binds this factory as the OMID_JS singleton.
        return AssetUtils.getFileFromAssets(diConstructor.get(Application.class),
                DiLogLayer.getLoggerFrom(diConstructor),
                "omsdk-v1.js");
    }
}
