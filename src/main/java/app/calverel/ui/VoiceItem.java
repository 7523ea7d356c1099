/*
 * Pairs a TTS Voice with the settings activity so a voice list can show it. toString gives the
 * voice name and adds a localized requires-network note for network voices. It falls back to "?"
 * for a null voice, or to a hash-based label if reading the voice fails.
 */
package app.calverel.ui;

import android.speech.tts.Voice;

import com.jaldario.ap.calverel.R;
import com.jaldario.ap.calverel.SpeechSettingsActivity;

public final class VoiceItem {
    public final SpeechSettingsActivity activity;
    public final Voice voice;

    public VoiceItem(SpeechSettingsActivity activity, Voice voice) {
        this.activity = activity;
        this.voice = voice;
    }

    @Override
    public String toString() {
        String str = "?";
        if (voice != null) {
            try {
                if (voice.isNetworkConnectionRequired()) {
                    return voice.getName() + " - " + activity.getString(R.string.voice_required_network);
                }
                str = voice.getName();
            } catch (Exception ex) {
                DiagnosticLog.getInstance().logError("voice string", ex);
                str = "v" + voice.hashCode();
            }
        }
        return str;
    }
}
