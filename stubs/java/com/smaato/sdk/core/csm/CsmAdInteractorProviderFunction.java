// Stand-in for the ad SDK's CSM interactor provider (com.smaato.sdk.core.csm).
package com.smaato.sdk.core.csm;

import com.smaato.sdk.core.util.fi.Function;

public interface CsmAdInteractorProviderFunction extends Function<CsmAdObject, CsmAdInteractor> {
}
