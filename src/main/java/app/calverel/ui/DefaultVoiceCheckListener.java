/*
 * Persists the "use system default voice" checkbox state into the stored speech settings,
 * refreshes which controls the settings screen shows, then plays a short test phrase with the new
 * settings. Test-speech failures are caught and logged on their own, so they do not reach the
 * outer handler and the stored change is kept.
 */
package app.calverel.ui;

import android.widget.CompoundButton;

import com.jaldario.ap.calverel.SpeechSettingsActivity;

import speech.SpeechSettings;
import speech.SpeechSettingsProvider;

public final class DefaultVoiceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SpeechSettingsActivity activity;

    public DefaultVoiceCheckListener(SpeechSettingsActivity context) {
        this.activity = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean checked) {
        try {
            SpeechSettingsProvider instance = SpeechSettingsProvider.instance;
            SpeechSettings storedSettings = instance.load(activity);
            // Loading the stored settings first means only the default-voice flag changes; every
            // other field keeps its saved value.
            storedSettings.useSystemDefault = checked;
            instance.save(storedSettings, activity);
            activity.updateVisibility(storedSettings);
            // The helper's ready flag is cleared before testSpeak, the same order every speech
            // listener here follows: save, clear ready, then speak.
            activity.ttsHelper.ready = false;
            try {
                instance.save(storedSettings, activity);
                activity.ttsHelper.ready = false;
                activity.ttsHelper.testSpeak("1 2 3", storedSettings);
            } catch (Exception ex) {
                DiagnosticLog.getInstance().logError("testspk", ex);
            }
        } catch (Exception ex) {
            DiagnosticLog.getInstance().logError("useDefClk", ex);
        }
    }
}
