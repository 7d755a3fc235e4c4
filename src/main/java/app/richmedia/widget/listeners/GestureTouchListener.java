package app.richmedia.widget.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Purpose of the class is to forward a touch event to gesture detector
 * See {@link #onTouch onTouch} for details
 */

public final class GestureTouchListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;

    /**
     * Upon touching a view forward this event to gesture detector
     * @param view the touched view
     * @param motionEvent the touch event
     * @return false
     */
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // The detector's return value is ignored.
        gestureDetector.onTouchEvent(motionEvent);
        // Returning false leaves the touch unconsumed, so the view and its parents still handle it
        // after the detector sees it.
        return false;
    }

    public GestureTouchListener(final GestureDetector gestureDetector) {
        super();
        this.gestureDetector = gestureDetector;
    }
}
