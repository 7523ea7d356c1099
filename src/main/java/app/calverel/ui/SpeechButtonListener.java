/*
 * Button handler for the speech settings screen with three actions chosen by mode. Mode 0 asks the
 * text-to-speech engine to install voice data, mode 1 opens the voice assist settings activity,
 * and any other value opens the engine's store page. Mode 1 is the only branch without its own
 * catch, so a launch failure there is not logged here.
 */
package app.calverel.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import camera.internal.TextToSpeechEngine;

import com.jaldario.ap.calverel.SpeechSettingsActivity;
import com.jaldario.ap.calverel.VoiceAssistSettingsActivity;

public final class SpeechButtonListener implements View.OnClickListener {
    public final SpeechSettingsActivity activity;
    public final int mode;

    public SpeechButtonListener(SpeechSettingsActivity context, int viewId) {
        this.mode = viewId;
        this.activity = context;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                try {
                    Intent installIntent = new Intent();
                    installIntent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                    activity.startActivity(installIntent);
                } catch (Exception ex) {
                    DiagnosticLog.getInstance().logError("add lang button", ex);
                }
                break;
            case 1:
                activity.startActivity(new Intent(activity, VoiceAssistSettingsActivity.class));
                break;
            default:
                // Opens the Google TTS page in the Play Store.
                try {
                    activity.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts")));
                    // The shared install flag goes back to null only after the store page has
                    // opened; if startActivity throws, the flag keeps its value.
                    TextToSpeechEngine.isGoogleTtsInstalled = null;
                } catch (Exception ex) {
                    DiagnosticLog.getInstance().logError("Error going to google tts", ex);
                }
                break;
        }
    }
}
