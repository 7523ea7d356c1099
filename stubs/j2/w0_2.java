// Stand-in for Media3's playback parameters (passed to the player listener).
package j2;

public class w0_2 implements j_2 {
    public static w0_2 R;
    public static String S;

    public w0_2() {
    }

    public w0_2(Object flags) {
    }
}
