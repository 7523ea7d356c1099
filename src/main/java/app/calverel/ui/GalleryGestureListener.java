/*
 * Gesture callbacks driven by GalleryTouchListener, which owns the detector and hands this
 * listener its events. A single tap-up reports true, so the detector's onTouchEvent returns true
 * and the touch listener treats the tap as a play request. A long press makes the gallery
 * activity's trash view visible. The activity is reached through the touch listener's OwnerHandle,
 * so nothing happens when that handle is null.
 */
package app.calverel.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldario.ap.calverel.VideoGalleryActivitiy;

/**
 * Detects long-press on a RecyclerView item and shows the gallery's trash view.
 */
public final class GalleryGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final GalleryTouchListener touchListener;
    public final RecyclerView recyclerView;

    public GalleryGestureListener(GalleryTouchListener touchListener, RecyclerView recyclerView) {
        this.touchListener = touchListener;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes GestureDetector.onTouchEvent report the up event as handled, which
        // is the condition GalleryTouchListener.interceptTouch checks before it starts playback.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && touchListener.gallery != null) {
            RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(child);
            if (holder != null) {
                holder.getAdapterPosition();
            }
        }
        OwnerHandle gallery = touchListener.gallery;
        if (gallery != null) {
            try {
                // The trash view is shown only when the activity has one; any exception while
                // showing it is logged instead of thrown.
                if (((VideoGalleryActivitiy) gallery.owner).trashView != null) {
                    ((VideoGalleryActivitiy) gallery.owner).trashView.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                DiagnosticLog log = DiagnosticLog.getInstance();
                ((VideoGalleryActivitiy) gallery.owner).getApplicationContext();
                log.logSafely("swsm", ex);
            }
        }
    }

    @Override
    public void onShowPress(MotionEvent e) {
        super.onShowPress(e);
    }
}
