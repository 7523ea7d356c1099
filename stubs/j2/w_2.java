// Stand-in (compile-only) for Media3's ads configuration.
package j2;

public class w_2 implements j_2 {
    public static String S;
    public static i_2 T;

    public w_2(m5.l_2 holder) {
    }
}
