// Stand-in for Media3's player builder: c and d the factory suppliers, t set once built.
package q2;

import android.content.Context;

public class q_2 {
    public final Context a;
    public o_2 c;
    public o_2 d;
    public boolean t;

    public q_2(Context context) {
        this.a = context;
    }
}
