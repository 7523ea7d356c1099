// Stand-in for AndroidX's ItemTouchHelper: a drag past the touch slop in a swipe direction moves the row; let go past half the row, it is removed.
package gestures;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e_2;

import recycler.ItemDragCallback;
import recycler.ItemTouchInterceptor;

public final class TouchHelper implements ItemTouchInterceptor {
    public final ItemDragCallback callback;
    private RecyclerView list;
    private e_2 holder;
    private float startX, startY;
    private int slop;

    public TouchHelper(ItemDragCallback callback) {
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
            View child = recyclerView.C(e.getX(), e.getY());
            holder = child == null ? null : RecyclerView.L(child);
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
            callback.drawChild(list, holder, 0, 0, false);
            View v = holder.Q;
            if (a == MotionEvent.ACTION_UP && Math.abs(o) > (x ? v.getWidth() : v.getHeight()) / 2f) {
                list.adapter.removePhoto(holder.c());
            }
        }
    }

    @Override
    public void disallowIntercept(boolean disallow) {
    }
}
