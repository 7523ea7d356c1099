// Stand-in for AndroidX's RecyclerView.ViewHolder (under R8's short name): a row's view and position.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class e_2 {
    public final View Q;
    int position = -1;

    public e_2(View itemView) {
        Q = itemView;
    }

    /** The row's adapter position. */
    public final int c() {
        return position;
    }

    /** The row's position (the same here). */
    public final int d() {
        return position;
    }
}
