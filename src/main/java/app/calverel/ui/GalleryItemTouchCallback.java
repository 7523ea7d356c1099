/*
 * ItemTouchHelper callback for the gallery list that draws an item while it is dragged or swiped.
 * When an item first becomes active, it is lifted one unit above the highest elevation among the
 * other visible children, and its old elevation is saved in a view tag. The item is then moved by
 * the drag offset. Once the item is no longer active, the trash view that a long press revealed is
 * hidden again.
 */
package app.calverel.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldario.ap.calverel.R;
import com.jaldario.ap.calverel.VideoGalleryActivitiy;

import compat.ElevationHelper;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Touch helper callback for the gallery: raises the active item above its siblings and
 * hides the trash view once the item is no longer active.
 */
public final class GalleryItemTouchCallback extends ItemTouchHelper.SimpleCallback {

    public final VideoGalleryActivitiy activity;

    public GalleryItemTouchCallback(VideoGalleryActivitiy activity, int i) {
        super(i);
        this.activity = activity;
    }

    @Override
    public void drawChild(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
            boolean isCurrentlyActive) {
        View view = viewHolder.itemView;
        // The tag check limits the lift to once per gesture, because later frames of the same drag
        // find the saved elevation and skip this block.
        if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            Float previousElevation = Float.valueOf(ElevationHelper.getElevation(view));
            int childCount = recyclerView.getChildCount();
            float maxElevation = 0.0f;
            for (int i2 = 0; i2 < childCount; i2++) {
                View child = recyclerView.getChildAt(i2);
                if (child != view) {
                    float elevation = ElevationHelper.getElevation(child);
                    if (elevation > maxElevation) {
                        maxElevation = elevation;
                    }
                }
            }
            // Example: siblings at elevations 2 and 4 give the active item 5; with no other
            // children it gets 1.
            ElevationHelper.setElevation(view, maxElevation + 1.0f);
            view.setTag(R.id.item_touch_helper_previous_elevation, previousElevation);
        }
        // Translation is applied on every frame, active or not, so the view tracks dX and dY both
        // during the drag and after release.
        view.setTranslationX(dX);
        view.setTranslationY(dY);
        if (!isCurrentlyActive) {
            try {
                View view2 = activity.trashView;
                if (view2 != null && view2.getVisibility() == View.VISIBLE) {
                    activity.trashView.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                DiagnosticLog log = DiagnosticLog.getInstance();
                activity.getApplicationContext();
                log.logSafely("swchd", ex);
            }
        }
    }
}
