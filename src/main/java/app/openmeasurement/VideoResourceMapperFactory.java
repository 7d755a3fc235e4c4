/*
 * Dependency-injection factory that builds a new OMVideoResourceMapper on each get call, always
 * passing the string "omid" and ignoring the DiConstructor.
 */
package app.openmeasurement;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.openmeasurement.OMVideoResourceMapper;

public final class VideoResourceMapperFactory implements ClassFactory {
    public static final VideoResourceMapperFactory instance;

    static {
        instance = new VideoResourceMapperFactory();
    }

    @Override
    public final Object get(final DiConstructor diConstructor) {
        return new OMVideoResourceMapper("omid");
    }
}
