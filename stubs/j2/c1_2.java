// Stand-in (compile-only) for Media3's rating.
package j2;

public class c1_2 {
    public static String Q;
    public static i_2 R;
}
