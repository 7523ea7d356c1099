// Stand-in (compile-only) for Media3's clipping configuration.
package j2;

public class z_2 implements j_2 {
    public static z_2 V;
    public static i_2 b0;
    public static String W, X, Y, Z, a0;
    public long Q, R;
    public boolean S, T, U;
}
