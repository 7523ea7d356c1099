// Stand-in for Media3's debug text view helper: a started (a) updater d writes player b's state to TextView c.
package t2;

import android.widget.TextView;

public class f0_2 {
    public boolean a;
    public final Object b;
    public final Object c;
    public final Object d;

    public f0_2(q2.f0_2 player, TextView textView) {
        this.b = player;
        this.c = textView;
        this.d = new e3.a_2(this);
    }
}
