// Stand-in for AndroidX's ItemTouchHelper.SimpleCallback: the swipe directions (1 up, 2 down, 4 left, 8 right) and the row drawing.
package recycler;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e_2;

public abstract class ItemDragCallback {
    public final int swipeDirs;

    public ItemDragCallback(int swipeDirs) {
        this.swipeDirs = swipeDirs;
    }

    /** Draws a row moved by dx/dy; active while the finger holds it. */
    public abstract void drawChild(RecyclerView recyclerView, e_2 holder, float dx, float dy, boolean active);
}
