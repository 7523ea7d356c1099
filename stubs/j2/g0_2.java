// Stand-in (compile-only) for Media3's request metadata.
package j2;

public class g0_2 implements j_2 {
    public static g0_2 T;
    public static i_2 X;
    public static String U, V, W;

    public g0_2(m5.t_2 builder) {
    }
}
