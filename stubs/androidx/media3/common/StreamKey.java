// Stand-in (compile-only) for Media3's stream key.
package androidx.media3.common;

import androidx.media3.common.Bundleable;

public class StreamKey implements Bundleable {
    public static String T, U, V;

    /**
     * Arguments ignored; Media3 keeps them as indices.
     */
    public StreamKey(int a, int b, int c) {
    }
}
