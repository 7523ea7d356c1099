// Stand-in for AndroidX's ItemTouchHelper: a drag past the touch slop in a swipe direction moves the row; let go past half the row, it is removed.
package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class ItemTouchHelper implements RecyclerView.OnItemTouchListener {
    public final ItemTouchHelper.SimpleCallback callback;
    private RecyclerView list;
    private RecyclerView.ViewHolder holder;
    private float startX, startY;
    private int slop;

    public ItemTouchHelper(ItemTouchHelper.SimpleCallback callback) {
        this.callback = callback;
    }

    public void attach(RecyclerView recyclerView) {
        list = recyclerView;
        slop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        recyclerView.i0.add(this);
    }

    /** The drag's length the allowed way across the list, else 0. */
    private float offset(MotionEvent e) {
        int d = callback.swipeDirs;
        float o = (d & 12) != 0 ? e.getX() - startX : e.getY() - startY;
        return (d & 10) != 0 && o > 0 || (d & 5) != 0 && o < 0 ? o : 0;
    }

    @Override
    public boolean interceptTouch(RecyclerView recyclerView, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            holder = child == null ? null : RecyclerView.getChildViewHolderInt(child);
            startX = e.getX();
            startY = e.getY();
            return false;
        }
        return holder != null && e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(offset(e)) > slop;
    }

    @Override
    public void handleTouch(MotionEvent e) {
        int a = e.getActionMasked();
        float o = offset(e);
        boolean x = (callback.swipeDirs & 12) != 0;
        if (a == MotionEvent.ACTION_MOVE) {
            callback.drawChild(list, holder, x ? o : 0, x ? 0 : o, true);
        } else if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) {
            // The row is drawn back at rest at once, where AndroidX animates it back or off the
            // list.
            callback.drawChild(list, holder, 0, 0, false);
            View v = holder.itemView;
            if (a == MotionEvent.ACTION_UP && Math.abs(o) > (x ? v.getWidth() : v.getHeight()) / 2f) {
                // Removal goes straight to the adapter's removePhoto, unlike AndroidX, which calls
                // the callback's onSwiped; a fast fling shorter than half the row is not taken as
                // a swipe here.
                list.adapter.removePhoto(holder.getAdapterPosition());
            }
        }
    }

    @Override
    public void disallowIntercept(boolean disallow) {
    }

    // Stand-in for AndroidX's ItemTouchHelper.SimpleCallback: the swipe directions (1 up, 2 down, 4 left, 8 right) and the row drawing.
    public static abstract class SimpleCallback {
        public final int swipeDirs;

        public SimpleCallback(int swipeDirs) {
            this.swipeDirs = swipeDirs;
        }

        /** Draws a row moved by dx/dy; active while the finger holds it. */
        public abstract void drawChild(RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dx, float dy, boolean active);
    }
}
