/*
 * Reacts to player events for PlaybackActivity. When playback ends, or fails with any error other
 * than falling behind the live window, it makes controlsRoot visible again. When the player falls
 * behind a live window it seeks to the default position and prepares again. On a track change it
 * shows a toast for each new Tracks object whose video or audio tracks are present but none can be
 * played. Each handler catches and logs its own exceptions, so a UI failure does not propagate
 * into the player's callback.
 */
package app.calverel.ui;

import android.view.View;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlaybackException;

import com.jaldario.ap.calverel.PlaybackActivity;

import j2.w0_2;

import java.util.List;

/**
 * Player listener for PlaybackActivity.
 */
public final class PlaybackListener implements Player.Listener {

  /**
   * The listener holds no state of its own; the last handled Tracks is kept on the activity.
   */
  public final PlaybackActivity activity;

  public PlaybackListener(PlaybackActivity activity) {
    this.activity=activity;
  }

  /**
   * Callbacks other than onPlaybackStateChanged, onPlayerError and onTracksChanged do nothing.
   */
  @Override
  public final void a() {}

  @Override
  public final void onPlaybackParametersChanged(w0_2 playbackParameters) {
  }

  @Override
  public final void onAvailableCommandsChanged(Player.Commands commands) {
  }

  @Override
  public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
  }

  @Override
  public final void onCues(CueGroup cueGroup) {
  }

  @Override
  public final void onCues(List cues) {
  }

  @Override
  public final void onMediaItemTransition(MediaItem mediaItem,int reason) {
  }

  @Override
  public final void J(int playbackState,boolean playWhenReady) {
  }

  @Override
  public final void K(int timelineChangeReason,boolean reason) {
  }

  @Override
  public final void M(ExoPlaybackException error) {
  }

  @Override
  public final void onVideoSizeChanged(VideoSize videoSize) {
  }

  @Override
  public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
  }

  @Override
  public final void onIsLoadingChanged(boolean isLoading) {
  }

  @Override
  public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
  }

  @Override
  public final void onRepeatModeChanged(int repeatMode) {
  }

  /**
   * Only the ended state is handled; buffering, ready and idle transitions leave the controls as
   * they are.
   */
  @Override
  public final void onPlaybackStateChanged(int playbackState) {
    PlaybackActivity activity = this.activity;
    try {
      if (playbackState == Player.STATE_ENDED) {
        activity.controlsRoot.setVisibility(View.VISIBLE);
      }
    }
     catch (    Exception ex) {
      DiagnosticLog.getInstance().logSafely("onPlaybackStateChanged",ex);
    }
  }

  @Override
  public final void h(int timelineChangeReason) {
  }

  @Override
  public final void j(PlaybackException playbackException) {
  }

  /**
   * Any code other than ERROR_CODE_BEHIND_LIVE_WINDOW leaves playback stopped and shows the controls again.
   */
  @Override
  public final void onPlayerError(ExoPlaybackException error) {
    PlaybackActivity activity = this.activity;
    try {
      // Playback fell behind the live window, so restart from the default position
      if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
        // The player stays idle after an error, so prepare is needed after the seek for playback
        // to resume.
        activity.player.seekToDefaultPosition(activity.player.getCurrentMediaItemIndex(),Player.COMMAND_SEEK_TO_DEFAULT_POSITION);
        activity.player.prepare();
      }
       else {
        activity.controlsRoot.setVisibility(View.VISIBLE);
      }
    }
     catch (    Exception ex) {
      DiagnosticLog.getInstance().logSafely("onPlayerError",ex);
    }
  }

  @Override
  public final void o(MediaMetadata mediaMetadata) {
  }

  @Override
  public final void q(boolean playWhenReady) {
  }

  @Override
  public final void r(int timeline,Player.PositionInfo oldPosition,Player.PositionInfo newPosition) {
  }

  /**
   * tracksState holds the last handled selection. The same object, compared by identity, is skipped
   * so warnings are not repeated.
   */
  @Override
  public final void onTracksChanged(Tracks trackSelections) {
    PlaybackActivity activity = this.activity;
    try {
      // This compares identity, not equals, so an equal but new Tracks object is still checked.
      if (trackSelections == activity.tracksState) {
        return;
      }
      // Passing true counts tracks that exceed the device's reported capabilities as supported.
      // The toast therefore appears only when the content has video and no video track passes even
      // that looser test.
      if (trackSelections.containsType(C.TRACK_TYPE_VIDEO) && !trackSelections.isTypeSupported(C.TRACK_TYPE_VIDEO,true)) {
        activity.showToast("error_unsupported_video");
      }
      // Audio is tested independently, so content whose video and audio are both unplayable shows
      // two toasts.
      if (trackSelections.containsType(C.TRACK_TYPE_AUDIO) && !trackSelections.isTypeSupported(C.TRACK_TYPE_AUDIO,true)) {
        activity.showToast("error_unsupported_audio");
      }
      // This is stored only after both checks; if either throws, the field keeps its old value and
      // the same object is checked again on the next call.
      activity.tracksState=trackSelections;
    }
     catch (    Exception ex) {
      DiagnosticLog.getInstance().logSafely("onTracksChanged",ex);
    }
  }

  @Override
  public final void t(int reason,int repeatCount) {
  }

  @Override
  public final void u(Timeline timeline) {
  }

  @Override
  public final void v(int repeatCount) {
  }

  @Override
  public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
  }

  @Override
  public final void x() {
  }

  @Override
  public final void onIsPlayingChanged(boolean isPlaying) {
  }

  @Override
  public final void z() {
  }
}
