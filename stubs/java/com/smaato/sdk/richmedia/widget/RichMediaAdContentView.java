// Stand-in for the ad SDK's rich-media ad view (com.smaato.sdk.richmedia.widget) and its callback.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class RichMediaAdContentView extends FrameLayout {
    public interface Callback {
        void onUrlClicked(RichMediaAdContentView view, String url);

        void onPlayVideo(RichMediaAdContentView view, String url);

        void onHidden(RichMediaAdContentView view);

        void onUnloadView(RichMediaAdContentView view);
    }

    public boolean progressIndicatorShown = true;
    public boolean destroyed;

    public RichMediaAdContentView(Context context) {
        super(context);
    }

    public void showProgressIndicator(boolean show) {
        progressIndicatorShown = show;
    }

    public void destroy() {
        destroyed = true;
    }
}
