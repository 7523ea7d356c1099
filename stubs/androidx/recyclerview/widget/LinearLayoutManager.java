// Stand-in for AndroidX's LinearLayoutManager: rows in one line, 0 horizontal, 1 vertical.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;

    /**
     * Takes no context, unlike AndroidX's constructors.
     */
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
