// Stand-in (compile-only) for Media3's stream key.
package j2;

public class e1_2 implements j_2 {
    public static String T, U, V;

    public e1_2(int a, int b, int c) {
    }
}
