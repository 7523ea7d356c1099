// Stand-in for ConstraintLayout's LayoutParams (under R8's short name).
package f1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class e_2 extends ViewGroup.MarginLayoutParams {
    /** The dimension ratio, e.g. "16:9", or null. */
    public String G;

    public e_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
