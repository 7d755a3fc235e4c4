// Stand-in for the ad SDK's presenter module interface (com.smaato.sdk.core.framework).
package com.smaato.sdk.core.framework;

import com.smaato.sdk.core.ad.AdFormat;
import com.smaato.sdk.core.ad.AdPresenter;

public interface AdPresenterModuleInterface {
    String moduleDiName();

    boolean isFormatSupported(AdFormat format, Class<? extends AdPresenter> presenterType);
}
