// Stand-in for Media3's Player: its nested types and the constants the app names.
package androidx.media3.common;

import java.util.List;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlaybackException;
import j2.w0_2;

/**
 * The interface declares no player methods, unlike Media3's Player; onPlayerError here takes an
 * ExoPlaybackException, where Media3's takes any PlaybackException.
 */
public interface Player {
    int STATE_ENDED = 4;
    int COMMAND_SEEK_TO_DEFAULT_POSITION = 4;

    // Stand-in for Media3's player position info (passed to the player listener).
    public static class PositionInfo {
    }

    // Stand-in for Media3's player listener; every callback does nothing unless overridden.
    public interface Listener {
        default void a() {}
        default void onPlaybackParametersChanged(w0_2 playbackParameters) {}
        default void onAvailableCommandsChanged(Player.Commands commands) {}
        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
        default void onCues(CueGroup cues) {}
        default void onCues(List cues) {}
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
        default void J(int playbackState, boolean playWhenReady) {}
        default void K(int reason, boolean flag) {}
        default void M(ExoPlaybackException error) {}
        default void onVideoSizeChanged(VideoSize videoSize) {}
        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
        default void onIsLoadingChanged(boolean isLoading) {}
        default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}
        default void onRepeatModeChanged(int repeatMode) {}
        /** Playback state: 1 idle, 2 buffering, 3 ready, 4 ended. */
        default void onPlaybackStateChanged(int playbackState) {}
        default void h(int reason) {}
        default void j(PlaybackException metadata) {}
        /** A playback error. */
        default void onPlayerError(ExoPlaybackException error) {}
        default void o(MediaMetadata metadata) {}
        default void q(boolean playWhenReady) {}
        default void r(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {}
        default void onTracksChanged(Tracks tracks) {}
        default void t(int reason, int count) {}
        default void u(Timeline timeline) {}
        default void v(int repeatCount) {}
        default void onAudioAttributesChanged(AudioAttributes audioAttributes) {}
        default void x() {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void z() {}
    }

    // Stand-in for Media3's available player commands (passed to the player listener).
    public static class Commands {
    }
}
