package app.calverel.ui;

import android.content.Context;
import android.view.View;

import com.jaldario.ap.calverel.PlaybackActivity;

import j2.a1_2;
import j2.k0_2;
import j2.n0_2;
import j2.p0_2;
import j2.p1_2;
import j2.r1_2;
import j2.u0_2;
import j2.u1_2;
import j2.w0_2;
import j2.x0_2;
import j2.y0_2;

import java.util.List;

/**
 * Player listener for PlaybackActivity.
 */
public final class PlaybackListener implements y0_2 {

  public final PlaybackActivity activity;

  public PlaybackListener(PlaybackActivity activity) {
    this.activity=activity;
  }

  /**
   * Callbacks other than e, l and s do nothing.
   */
  @Override
  public final void a() {}

  @Override
  public final void A(w0_2 playbackParameters) {
  }

  @Override
  public final void B(x0_2 vpsSize) {
  }

  @Override
  public final void C(boolean shuffleModeEnabled) {
  }

  @Override
  public final void E(l2.c_2 audioAttributes) {
  }

  @Override
  public final void G(List worldVpsSize) {
  }

  @Override
  public final void I(k0_2 mediaMetadata,int reason) {
  }

  @Override
  public final void J(int playbackState,boolean playWhenReady) {
  }

  @Override
  public final void K(int timelineChangeReason,boolean reason) {
  }

  @Override
  public final void M(q2.m_2 error) {
  }

  @Override
  public final void O(u1_2 metadata) {
  }

  @Override
  public final void P(j2.n_2 vpsSize) {
  }

  @Override
  public final void Q(boolean isLoading) {
  }

  @Override
  public final void c(p1_2 trackSelectionParameters) {
  }

  @Override
  public final void d(int repeatMode) {
  }

  /**
   * Errors here are logged, not rethrown into the player.
   */
  @Override
  public final void e(int playbackState) {
    PlaybackActivity activity = this.activity;
    try {
      // 4: playback ended
      if (playbackState == 4) {
        activity.controlsRoot.setVisibility(View.VISIBLE);
      }
    }
     catch (    Exception ex) {
      DiagnosticLog log = DiagnosticLog.getInstance();
      Context ctx = activity.getApplicationContext();
      log.logSafely("onPlaybackStateChanged",ex);
    }
  }

  @Override
  public final void h(int timelineChangeReason) {
  }

  @Override
  public final void j(p0_2 playbackException) {
  }

  /**
   * Any code other than 1002 leaves playback stopped and shows the controls again.
   */
  @Override
  public final void l(q2.m_2 error) {
    PlaybackActivity activity = this.activity;
    try {
      // 1002: playback fell behind the live window, so restart from the default position
      if (error.Q == 1002) {
        activity.player.i(activity.player.u(),4);
        activity.player.K();
      }
       else {
        activity.controlsRoot.setVisibility(View.VISIBLE);
      }
    }
     catch (    Exception ex) {
      DiagnosticLog log = DiagnosticLog.getInstance();
      Context ctx = activity.getApplicationContext();
      log.logSafely("onPlayerError",ex);
    }
  }

  @Override
  public final void o(n0_2 mediaItem) {
  }

  @Override
  public final void q(boolean playWhenReady) {
  }

  @Override
  public final void r(int timeline,a1_2 oldPosition,a1_2 newPosition) {
  }

  /**
   * tracksState holds the last handled selection. The same object, compared by identity, is skipped
   * so warnings are not repeated.
   */
  @Override
  public final void s(r1_2 trackSelections) {
    PlaybackActivity activity = this.activity;
    try {
      if (trackSelections == activity.tracksState) {
        return;
      }
      // The video and audio checks are independent, so one selection can raise both toasts.
      if (trackSelections.a(2) && !trackSelections.e(2,true)) {
        activity.showToast("error_unsupported_video");
      }
      if (trackSelections.a(1) && !trackSelections.e(1,true)) {
        activity.showToast("error_unsupported_audio");
      }
      // Stored only after both checks. If either throws, the same selection is checked again next
      // time.
      activity.tracksState=trackSelections;
    }
     catch (    Exception ex) {
      DiagnosticLog log = DiagnosticLog.getInstance();
      Context ctx = activity.getApplicationContext();
      log.logSafely("onTracksChanged",ex);
    }
  }

  @Override
  public final void t(int reason,int repeatCount) {
  }

  @Override
  public final void u(u0_2 timeline) {
  }

  @Override
  public final void v(int repeatCount) {
  }

  @Override
  public final void w(j2.e_2 videoSize) {
  }

  @Override
  public final void x() {
  }

  @Override
  public final void y(boolean isPlaying) {
  }

  @Override
  public final void z() {
  }
}
