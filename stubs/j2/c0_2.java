// Stand-in (compile-only) for Media3's DRM configuration.
package j2;

public class c0_2 implements j_2 {
    public static String Y, Z, a0, b0, c0, d0, e0, f0;
    public static i_2 g0;

    public c0_2(b0_2 builder) {
    }
}
