// Stand-in for the ad SDK's MRAID state holder (com.smaato.sdk.richmedia.mraid.dataprovider).
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class MraidDataProvider {
    private final Object expandProperties;

    public MraidDataProvider(Object expandProperties) {
        this.expandProperties = expandProperties;
    }

    public Object getExpandProperties() {
        return expandProperties;
    }
}
