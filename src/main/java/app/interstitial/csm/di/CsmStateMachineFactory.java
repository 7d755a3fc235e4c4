/*
 * Supplies the StateMachine that is registered under the module DI name and read by
 * CsmAdInteractorProvider. It builds it with CsmAdStateMachine and does not use the DiConstructor.
 */
package app.interstitial.csm.di;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.csm.CsmAdStateMachine;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.StateMachine;

public final class CsmStateMachineFactory implements ClassFactory<StateMachine> {
    /**
     * The factory has no fields, so one shared instance serves every registration.
     */
    public static final CsmStateMachineFactory INSTANCE = new CsmStateMachineFactory();

    @NonNull
    @Override
    public StateMachine get(@NonNull DiConstructor diConstructor) {
        return CsmAdStateMachine.newInstance();
    }
}
