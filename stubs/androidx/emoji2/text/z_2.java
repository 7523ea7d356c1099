// Stand-in (compile-only) for an AndroidX helper merged by R8 under this short name.
package androidx.emoji2.text;

public class z_2 {
    public boolean C(j2.t_2 format) {
        return false;
    }

    public static Object p(j2.t_2 format) {
        return null;
    }
}
