// Stand-in (compile-only) for Media3's Util (a = SDK level).
package m2;

public final class z_2 {
    public static int a;
}
