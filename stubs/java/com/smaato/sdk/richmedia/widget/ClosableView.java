// Stand-in for the ad SDK's view with a close button (com.smaato.sdk.richmedia.widget).
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ClosableView extends FrameLayout {
    public interface OnCloseClickListener {
        void onCloseClick();
    }

    private final View closeButton;
    public OnCloseClickListener onCloseClickListener;

    public ClosableView(Context context) {
        super(context);
        closeButton = new View(context);
        addView(closeButton);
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
