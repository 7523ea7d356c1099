// Stand-in for Media3's playlist metadata value (passed to the player listener).
package androidx.media3.common;

public class PlaybackException {
}
