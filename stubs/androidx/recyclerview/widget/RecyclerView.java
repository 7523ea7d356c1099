// Stand-in for AndroidX's RecyclerView: shows one adapter row per position in a scrolling line and routes touches to its interceptors.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;


public class RecyclerView extends ViewGroup {
    public final ArrayList<RecyclerView.OnItemTouchListener> i0 = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> holders = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    private int orientation = 1;
    private int extent;
    private RecyclerView.OnItemTouchListener taken;
    private boolean scrolling;
    private float lastX, lastY;
    private final int slop;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Marks a layout manager. */
    public abstract static class LayoutManager {
    }

    public void setLayoutManager(LayoutManager manager) {
        // Only a LinearLayoutManager is accepted here, while AndroidX lays out with any
        // LayoutManager.
        orientation = ((LinearLayoutManager) manager).orientation;
        requestLayout();
    }

    public void setAdapter(RecyclerView.Adapter a) {
        if (adapter != null) adapter.observable.unregisterObserver(observer);
        adapter = a;
        a.observable.registerObserver(observer);
        fill();
    }

    /** Makes and binds a row for every position. */
    private void fill() {
        // Every change rebuilds a view for every position, with no recycling, unlike AndroidX,
        // which creates views only for rows on screen and reuses them.
        removeAllViews();
        holders.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(this);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    /** The row under a point of this view, or null. */
    public View findChildViewUnder(float x, float y) {
        x += getScrollX();
        y += getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            float left = c.getLeft() + c.getTranslationX(), top = c.getTop() + c.getTranslationY();
            if (x >= left && x <= left + c.getWidth() && y >= top && y <= top + c.getHeight()) return c;
        }
        return null;
    }

    /** The holder of a row. */
    public static RecyclerView.ViewHolder getChildViewHolderInt(View child) {
        ViewParent p = child.getParent();
        if (!(p instanceof RecyclerView)) return null;
        RecyclerView rv = (RecyclerView) p;
        return rv.holders.get(rv.indexOfChild(child));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean v = orientation == 1;
        int across = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(v ? widthSpec : heightSpec), MeasureSpec.AT_MOST);
        int along = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(v ? across : along, v ? along : across);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int p = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            if (orientation == 1) {
                c.layout(0, p, w, p + h);
                p += h;
            } else {
                c.layout(p, 0, w + p, h);
                p += w;
            }
        }
        extent = p;
        scrollAlong(0);
    }

    /** Scrolls along the list, kept within the rows. */
    private void scrollAlong(float d) {
        boolean v = orientation == 1;
        int max = Math.max(0, extent - (v ? getHeight() : getWidth()));
        int pos = Math.max(0, Math.min(max, (v ? getScrollY() : getScrollX()) + (int) d));
        scrollTo(v ? 0 : pos, v ? pos : 0);
    }

    /** The interceptor that took the gesture gets it, else each is asked, else a drag along the list scrolls. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int a = e.getActionMasked();
        if (a == MotionEvent.ACTION_DOWN) {
            taken = null;
            scrolling = false;
            lastX = e.getX();
            lastY = e.getY();
        }
        boolean had = taken != null || scrolling;
        if (taken != null) {
            taken.handleTouch(e);
        } else if (!scrolling) {
            for (RecyclerView.OnItemTouchListener t : i0) {
                if (t.interceptTouch(this, e)) {
                    taken = t;
                    break;
                }
            }
        }
        float d = orientation == 1 ? lastY - e.getY() : lastX - e.getX();
        if (taken == null && a == MotionEvent.ACTION_MOVE && (scrolling || Math.abs(d) > slop)) {
            scrolling = true;
            lastX = e.getX();
            lastY = e.getY();
            // A drag scrolls by its own distance and stops on release, without the fling AndroidX
            // adds from the finger's speed.
            scrollAlong(d);
        }
        if (taken == null && !scrolling) {
            super.dispatchTouchEvent(e);
        } else if (!had) {
            // The rows lose the gesture once the list has taken it.
            MotionEvent cancel = MotionEvent.obtain(e);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
        return true;
    }

    // Stand-in for AndroidX's RecyclerView.ViewHolder: a row's view and position.
    public static abstract class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The row's adapter position. */
        public final int getAdapterPosition() {
            return position;
        }

        /** The row's position (the same here). */
        public final int getLayoutPosition() {
            return position;
        }
    }

    // Stand-in for AndroidX's RecyclerView.OnItemTouchListener.
    public interface OnItemTouchListener {
        /** True takes the rest of the gesture. */
        boolean interceptTouch(RecyclerView recyclerView, MotionEvent e);

        /** The rest of a gesture taken. */
        void handleTouch(MotionEvent e);

        /**
         * The list never calls this, while AndroidX passes on a child's request not to intercept.
         */
        void disallowIntercept(boolean disallow);
    }

    // Stand-in for AndroidX's RecyclerView.Adapter: makes, binds and counts rows; observable tells the list of changes.
    public static abstract class Adapter {
        /**
         * Changes reach the list through this observable rather than AndroidX's notify methods,
         * and any change refills every row.
         */
        public final DataSetObservable observable = new DataSetObservable();

        /**
         * Takes no view type, unlike AndroidX's onCreateViewHolder(parent, viewType).
         */
        public abstract RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent);

        public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

        public abstract int getItemCount();

        /** A row swiped away by the touch helper. */
        public abstract void removePhoto(int position);
    }
}
