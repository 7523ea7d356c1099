/*
 * Spinner listener for the speech settings screen: mode 0 handles the language list and any other
 * mode the voice list. Choosing a language stores its tag and has the activity repopulate the
 * voices. Choosing a voice records its name under the current language tag, saves the settings and
 * plays a test phrase. Settings are loaded from the provider on each selection, so only the chosen
 * field changes.
 */
package app.calverel.ui;

import android.view.View;
import android.widget.AdapterView;

import com.jaldario.ap.calverel.SpeechSettingsActivity;

import speech.SpeechSettings;
import speech.SpeechSettingsProvider;

public final class SpeechSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final int mode;
    public final SpeechSettingsActivity activity;

    public SpeechSpinnerListener(SpeechSettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SpeechSettingsProvider instance = SpeechSettingsProvider.instance;
        switch (mode) {
            case 0:
                try {
                    SpeechSettings storedSettings = instance.load(activity);
                    // The list items are LocaleItems. Their languageTag, or its hash fallback,
                    // becomes the key the voice branch later files voice names under.
                    storedSettings.languageTag = ((LocaleItem) parent.getAdapter().getItem(position)).languageTag();
                    instance.save(storedSettings, activity);
                    // Voices are repopulated after the save, so the voice list is rebuilt once the
                    // new language tag is stored.
                    SpeechSettingsActivity.populateVoices(activity);
                } catch (Exception ex) {
                    DiagnosticLog.getInstance().logError("set stream", ex);
                }
                break;
            default:
                try {
                    VoiceItem item = (VoiceItem) parent.getAdapter().getItem(position);
                    String voiceNameStr;
                    try {
                        voiceNameStr = item.voice.getName();
                    } catch (Exception ex) {
                        // If the voice's name cannot be read, a "v:"-prefixed hash name is used,
                        // so a value is still stored.
                        voiceNameStr = "v:".concat(String.valueOf(item.hashCode()));
                    }
                    SpeechSettings currentSettings = instance.load(activity);
                    try {
                        // Names are keyed by the current language tag, so each language keeps its
                        // own voice choice. A failure here is logged, and the save and test speech
                        // still run.
                        currentSettings.voiceNames.put(currentSettings.languageTag, voiceNameStr);
                    } catch (Exception ex) {
                        DiagnosticLog.getInstance().logError("store voice sel", ex);
                    }
                    if (currentSettings != null) {
                        try {
                            instance.save(currentSettings, activity);
                            activity.ttsHelper.ready = false;
                            activity.ttsHelper.testSpeak("1 2 3", currentSettings);
                        } catch (Exception ex) {
                            DiagnosticLog.getInstance().logError("testspk", ex);
                        }
                    }
                } catch (Exception ex) {
                    DiagnosticLog.getInstance().logError("set stream", ex);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
