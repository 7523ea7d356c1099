// Stand-in for Media3's event logger: logs the player's state changes and errors.
package androidx.media3.exoplayer.util;

import android.util.Log;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlaybackException;

/**
 * Logs only these two events; Media3's logger logs many more.
 */
public class EventLogger implements Player.Listener {
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Log.d("EventLogger", "state " + playbackState);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.e("EventLogger", "playerFailed", error);
    }
}
