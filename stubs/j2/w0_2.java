// Stand-in for Media3's playback parameters (passed to the player listener).
package j2;

import androidx.media3.common.Bundleable;

public class w0_2 implements Bundleable {
    public static w0_2 R;
    public static String S;

    public w0_2() {
    }

    public w0_2(Object flags) {
    }
}
