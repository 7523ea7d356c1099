// Stand-in (compile-only) for Media3's heart rating.
package j2;

public class u_2 implements j_2 {
    public static String U, V;

    public u_2() {
    }

    public u_2(boolean flag) {
    }
}
