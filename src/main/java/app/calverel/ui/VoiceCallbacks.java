/*
 * Handles the speech engine's init result: on success it reads the FIRST_LAUNCH boolean extra of
 * the activity's launching intent, defaulting to false, and logs any exception; onFailure does
 * nothing.
 */
package app.calverel.ui;

import android.content.Intent;

import app.calverel.speech.InitCallback;

import com.jaldario.ap.calverel.LiveActivity;

public final class VoiceCallbacks implements InitCallback {

  public final LiveActivity activity;

  public VoiceCallbacks(LiveActivity activity) {
    this.activity=activity;
  }

  @Override
  public final void onSuccess() {
    LiveActivity activity = this.activity;
    try {
      Intent takePhotoVoiceIntent=activity.getIntent();
      boolean firstLaunch=takePhotoVoiceIntent.getBooleanExtra("FIRST_LAUNCH",false);
    }
     catch (    Exception e) {
      DiagnosticLog.getInstance().logError("voice no photo",e);
    }
  }

  @Override
  public final void onFailure() {
  }
}
