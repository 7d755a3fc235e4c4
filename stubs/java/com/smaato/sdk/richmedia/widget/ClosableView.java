// Stand-in for the ad SDK's view with a close button (com.smaato.sdk.richmedia.widget).
package com.smaato.sdk.richmedia.widget;

import android.view.View;

public class ClosableView {
    public interface OnCloseClickListener {
        void onCloseClick();
    }

    private final View closeButton;
    public OnCloseClickListener onCloseClickListener;

    public ClosableView(View closeButton) {
        this.closeButton = closeButton;
    }

    public View getCloseButton() {
        return closeButton;
    }

    public void callOnCloseListener() {
        if (onCloseClickListener != null) {
            onCloseClickListener.onCloseClick();
        }
    }
}
