/*
 * Rebuilds the dialog content's bounds in the touched view's coordinates from the stored inset
 * offsets and the content view's position and size, then decides whether to hand the touch to the
 * dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Forwards touches that land outside the dialog's content view to the dialog itself.
 */
public final class DialogOutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int touchSlop;
    public final int left, top;

    public DialogOutsideTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        left = insets.left;
        top = insets.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View insetView = v;
        View dialogRoot = insetView.findViewById(android.R.id.content);
        int x0 = left + dialogRoot.getLeft();
        int y0 = top + dialogRoot.getTop();
        int x1 = x0 + dialogRoot.getWidth();
        int y1 = y0 + dialogRoot.getHeight();
        // E.g. insets left 16 and top 40 with content at 0,0 sized 300 by 200 give the rectangle
        // 16,40 to 316,240.
        RectF dialogRect = new RectF(x0, y0, x1, y1);
        if (dialogRect.contains(event.getX(), event.getY())) {
            return false; // pass through
        }

        MotionEvent eventToDispatch = MotionEvent.obtain(event);
        // Only an up event is relabelled as outside; other actions keep theirs unless the branch
        // below applies.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            eventToDispatch.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Deliver as a down event located beyond the window touch slop.
            eventToDispatch.setAction(MotionEvent.ACTION_DOWN);
            int oneSlopOutside = -touchSlop - 1;
            // With a slop of 8 the event lands at -9,-9, one pixel past the slop on both axes.
            eventToDispatch.setLocation(oneSlopOutside, oneSlopOutside);
        }
        insetView.performClick();
        return dialog.onTouchEvent(eventToDispatch);
    }
}
