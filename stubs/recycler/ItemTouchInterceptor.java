// Stand-in for AndroidX's RecyclerView.OnItemTouchListener.
package recycler;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchInterceptor {
    /** True takes the rest of the gesture. */
    boolean interceptTouch(RecyclerView recyclerView, MotionEvent e);

    /** The rest of a gesture taken. */
    void handleTouch(MotionEvent e);

    void disallowIntercept(boolean disallow);
}
