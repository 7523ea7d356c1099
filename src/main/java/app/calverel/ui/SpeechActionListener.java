/*
 * Click handler for the speech settings screen that picks its action from the mode given at
 * construction. Mode 0 re-saves the stored speech settings and plays a test count of one to five
 * with them. Any other mode opens the system text-to-speech settings screen. Errors are logged at
 * two levels: the inner catch covers the speech or launch, and the outer one, which uses the
 * injected log, covers loading the settings.
 */
package app.calverel.ui;

import android.content.Intent;
import android.view.View;

import com.jaldario.ap.calverel.SpeechSettingsActivity;

import speech.SpeechSettings;
import speech.SpeechSettingsProvider;

public final class SpeechActionListener implements View.OnClickListener {
    public final int mode;
    public final DiagnosticLog log;
    public final SpeechSettingsActivity activity;

    public SpeechActionListener(SpeechSettingsActivity context, DiagnosticLog log, int viewId) {
        this.mode = viewId;
        this.activity = context;
        this.log = log;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                try {
                    SpeechSettingsProvider instance = SpeechSettingsProvider.instance;
                    SpeechSettings currentSettings = instance.load(activity);
                    try {
                        // The just-loaded settings are saved before testing, in the same save,
                        // clear ready, testSpeak order the other speech listeners use.
                        instance.save(currentSettings, activity);
                        activity.ttsHelper.ready = false;
                        activity.ttsHelper.testSpeak("1 2 3 4 5", currentSettings);
                    } catch (Exception ex) {
                        DiagnosticLog.getInstance().logError("testspk", ex);
                    }
                } catch (Exception ex) {
                    log.logError("test speech settings", ex);
                }
                break;
            default:
                try {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("com.android.settings.TTS_SETTINGS");
                        // The flag starts the system settings screen in a new task instead of on
                        // top of this activity's task.
                        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (Exception ex) {
                        DiagnosticLog.getInstance().logError("open tts settings", ex);
                    }
                } catch (Exception ex) {
                    log.logError("tts settings", ex);
                }
                break;
        }
    }
}
