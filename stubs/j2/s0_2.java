// Stand-in (compile-only) for Media3's percentage rating.
package j2;

public class s0_2 implements j_2 {
    public static String T;

    public s0_2() {
    }

    public s0_2(float value) {
    }
}
