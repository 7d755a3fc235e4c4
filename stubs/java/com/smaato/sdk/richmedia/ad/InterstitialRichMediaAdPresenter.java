// Stand-in for the ad SDK's interstitial rich-media presenter (com.smaato.sdk.richmedia.ad); a..h read its parts.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.ad.AdStateMachine;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.richmedia.ad.tracker.RichMediaVisibilityTracker;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

public final class InterstitialRichMediaAdPresenter implements InterstitialAdPresenter {
    public final StateMachine<AdStateMachine.Event, AdStateMachine.State> stateMachine;
    public final AppBackgroundDetector backgroundDetector;
    public final Logger logger;
    public final AtomicReference<InterstitialAdPresenter.Listener> listener = new AtomicReference<>();
    public final AtomicReference<RichMediaVisibilityTracker> visibilityTracker = new AtomicReference<>();
    public WeakReference<RichMediaAdContentView> view = new WeakReference<>(null);

    public InterstitialRichMediaAdPresenter(StateMachine<AdStateMachine.Event, AdStateMachine.State> stateMachine,
                                            AppBackgroundDetector backgroundDetector, Logger logger) {
        this.stateMachine = stateMachine;
        this.backgroundDetector = backgroundDetector;
        this.logger = logger;
    }

    public static StateMachine<AdStateMachine.Event, AdStateMachine.State> a(InterstitialRichMediaAdPresenter p) {
        return p.stateMachine;
    }

    public static AppBackgroundDetector b(InterstitialRichMediaAdPresenter p) {
        return p.backgroundDetector;
    }

    public static Logger c(InterstitialRichMediaAdPresenter p) {
        return p.logger;
    }

    public static AtomicReference<InterstitialAdPresenter.Listener> d(InterstitialRichMediaAdPresenter p) {
        return p.listener;
    }

    public static AtomicReference<RichMediaVisibilityTracker> g(InterstitialRichMediaAdPresenter p) {
        return p.visibilityTracker;
    }

    public static WeakReference<RichMediaAdContentView> h(InterstitialRichMediaAdPresenter p) {
        return p.view;
    }

    public static final class RichMediaAdContentViewCallback {
        public final InterstitialRichMediaAdPresenter this$0;

        public RichMediaAdContentViewCallback(InterstitialRichMediaAdPresenter this$0) {
            this.this$0 = this$0;
        }
    }
}
