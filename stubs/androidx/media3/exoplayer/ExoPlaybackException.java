// Stand-in for Media3's ExoPlaybackException, a playback error of the player.
package androidx.media3.exoplayer;

import androidx.media3.common.PlaybackException;

public class ExoPlaybackException extends PlaybackException {
    public ExoPlaybackException(int errorCode, String message) {
        super(errorCode, message);
    }
}
