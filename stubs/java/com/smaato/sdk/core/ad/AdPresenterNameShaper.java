// Stand-in for the ad SDK's presenter DI-name shaper (com.smaato.sdk.core.ad): format plus presenter type.
package com.smaato.sdk.core.ad;

public final class AdPresenterNameShaper {
    public String shapeName(AdFormat format, Class<? extends AdPresenter> presenterType) {
        return format.name() + presenterType.getSimpleName();
    }
}
