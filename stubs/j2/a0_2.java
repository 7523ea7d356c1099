// Stand-in (compile-only) for Media3's clipping properties.
package j2;

public class a0_2 extends z_2 {
    public static a0_2 c0;

    public a0_2(y_2 builder) {
    }
}
