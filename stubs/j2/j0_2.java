// Stand-in (compile-only) for Media3's subtitle configuration.
package j2;

public class j0_2 implements j_2 {
    public static i_2 e0;
    public static String X, Y, Z, a0, b0, c0, d0;

    public j0_2(i0_2 builder) {
    }
}
