// Stand-in for Media3's analytics collector: V holds the analytics listeners the player also tells.
package r2;

public class w_2 {
    public final m2.p_2<j2.y0_2> V = new m2.p_2<>();
    public Object U;

    public w_2() {
    }

    public w_2(m2.a_2 clock) {
    }
}
