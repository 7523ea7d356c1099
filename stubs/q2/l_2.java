// Stand-in for Media3's default renderers factory; c is the extension renderer mode.
package q2;

import android.content.Context;

public class l_2 {
    public final Context a;
    public int c;

    public l_2(Context context) {
        this.a = context;
    }
}
