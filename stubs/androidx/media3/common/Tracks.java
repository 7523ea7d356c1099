// Stand-in for Media3's tracks; the stand-in player reads no tracks, so R (none) is the only value.
package androidx.media3.common;

public class Tracks {
    public static final Tracks EMPTY = new Tracks();

    /** Whether a track of the type (1 audio, 2 video) is present. */
    public boolean containsType(int type) {
        // Always false here; Media3 answers from the track groups it holds.
        return false;
    }

    /** Whether a track of the type can be played. */
    public boolean isTypeSupported(int type, boolean allowExceedsCapabilities) {
        return false;
    }
}
