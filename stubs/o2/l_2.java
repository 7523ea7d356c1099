// Stand-in for Media3's default data source factory.
package o2;

import android.content.Context;

public class l_2 {
    public final Context a;

    public l_2(Context context) {
        this.a = context;
    }
}
