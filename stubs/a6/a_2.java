// Stand-in for AndroidX's icon helper (under R8's short name): the PiP action's icon.
package a6;

import android.content.Context;
import android.graphics.drawable.Icon;

public final class a_2 {
    public static Icon c(Context context) {
        return Icon.createWithResource(context, com.jaldario.ap.calverel.R.drawable.rec_dot);
    }
}
