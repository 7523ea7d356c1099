/*
 * Click listener chosen by index; index 6 opens the speech engine's store page from
 * VoiceAssistSettingsActivity, then sets TextToSpeechEngine.isGoogleTtsInstalled to null. Other
 * indexes do nothing.
 */
package compat;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.calverel.ui.DiagnosticLog;

import camera.internal.TextToSpeechEngine;

import com.jaldario.ap.calverel.VoiceAssistSettingsActivity;

/**
 * Click handlers selected by index; 6 opens the speech engine's store page from the voice-assist
 * settings.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public IndexedClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 6:
                try {
                    ((VoiceAssistSettingsActivity) owner).startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts")));
                    // Reached only after startActivity returns, so a launch that fails is logged
                    // and leaves the value as it was.
                    TextToSpeechEngine.isGoogleTtsInstalled = null;
                } catch (Exception e) {
                    DiagnosticLog.getInstance().logError("Error going to google tts", e);
                }
                return;
            default:
                return;
        }
    }
}
