// Stand-in for Media3's video size (passed to the player listener).
package androidx.media3.common;

public class VideoSize {
    public int Q;
}
