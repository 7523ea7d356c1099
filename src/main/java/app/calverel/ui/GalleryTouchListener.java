/*
 * Intercepts touches on the gallery RecyclerView and turns a tap on an item into playback. Each
 * event over an item goes to a GestureDetector whose listener reports tap-ups and handles long
 * presses. When the detector reports a tap, the item's adapter position becomes an index into the
 * flattened clip list, and the gallery activity plays from there. Returning true claims the event
 * from the RecyclerView.
 */
package app.calverel.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldario.ap.calverel.VideoGalleryActivitiy;

/**
 * Routes touch events from the RecyclerView to the gallery, handling tap-to-play and
 * long-press interactions via a GalleryGestureListener.
 */
public final class GalleryTouchListener implements RecyclerView.OnItemTouchListener {

    public final OwnerHandle gallery;
    public final GestureDetector detector;

    public GalleryTouchListener(Context context, RecyclerView recyclerView,
            OwnerHandle gallery) {
        this.gallery = gallery;
        this.detector = new GestureDetector(context, new GalleryGestureListener(this, recyclerView));
    }

    @Override
    public void handleTouch(MotionEvent rv) {
    }

    @Override
    public void disallowIntercept(boolean z) {
    }

    @Override
    public boolean interceptTouch(RecyclerView recyclerView, MotionEvent e) {
        boolean playVideo = false;

        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Because of short-circuiting, the detector only sees events that land on a child while a
        // gallery handle exists, so presses on empty space never reach it.
        if (child != null && gallery != null && detector.onTouchEvent(e)) {
            RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(child);
            int adapterPosition = holder != null ? holder.getAdapterPosition() : -1;

            try {
                VideoGalleryActivitiy activity = (VideoGalleryActivitiy) gallery.owner;

                // position in flat video list.
                int pos = 0;
                // Sums the clip counts of every group before the tapped one. Example: groups of 3
                // and 2 clips put a tap on the third group at index 5. A position of -1 leaves the
                // index at 0.
                for (int i = 0; i < adapterPosition; i++) {
                    pos += activity.videos.get(i).clips.size();
                }
                activity.playVideo(pos);
            } catch (Exception ex) {
                DiagnosticLog log = DiagnosticLog.getInstance();
                ((VideoGalleryActivitiy) gallery.owner).getApplicationContext();
                log.logError("playat", ex);
            }
            playVideo = true;
        }
        return playVideo;
    }
}
