// Stand-in for the ad SDK's MRAID presenter (com.smaato.sdk.richmedia.mraid.presenter); b, f, g, h read its parts.
package com.smaato.sdk.richmedia.mraid.presenter;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidDataProvider;

public final class MraidPresenterImpl {
    public final MraidDataProvider dataProvider;
    public final OrientationManager orientationManager;
    public Consumer<ResizeParams> resizeCallback;
    public BiConsumer<String, Object> expandCallback;

    public MraidPresenterImpl(MraidDataProvider dataProvider, OrientationManager orientationManager) {
        this.dataProvider = dataProvider;
        this.orientationManager = orientationManager;
    }

    public static MraidDataProvider b(MraidPresenterImpl p) {
        return p.dataProvider;
    }

    public static Consumer<ResizeParams> f(MraidPresenterImpl p) {
        return p.resizeCallback;
    }

    public static OrientationManager g(MraidPresenterImpl p) {
        return p.orientationManager;
    }

    public static BiConsumer<String, Object> h(MraidPresenterImpl p) {
        return p.expandCallback;
    }
}
