// Stand-in for Media3's tracks; the stand-in player reads no tracks, so R (none) is the only value.
package androidx.media3.common;

public class Tracks {
    public static final Tracks R = new Tracks();

    /** Whether a track of the type (1 audio, 2 video) is present. */
    public boolean a(int type) {
        return false;
    }

    /** Whether a track of the type can be played. */
    public boolean e(int type, boolean allowExceedsCapabilities) {
        return false;
    }
}
