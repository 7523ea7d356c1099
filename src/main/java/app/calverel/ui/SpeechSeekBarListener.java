/*
 * Seek bar listener for speech rate (mode 0) and pitch (any other mode). Each progress change
 * updates the on-screen label. The activity's storeSettings then builds settings from the screen,
 * and those are saved and spoken as a short test. The rate bar does this only for changes made by
 * the user, while the pitch bar does it for every change, including changes made from code.
 */
package app.calverel.ui;

import android.widget.SeekBar;

import com.jaldario.ap.calverel.SpeechSettingsActivity;

import speech.SpeechSettings;
import speech.SpeechSettingsProvider;

public final class SpeechSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final SpeechSettingsActivity activity;
    public final int mode;

    public SpeechSeekBarListener(SpeechSettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SpeechSettingsProvider instance = SpeechSettingsProvider.instance;
        switch (mode) {
            case 0:
                try {
                    // Scales progress by 5/100. Example: progress 20 gives 1.0, 50 gives 2.5 and
                    // 100 gives 5.0.
                    activity.setRateLabel(((float) progress) * 5.0f / 100.0f);
                    // Only user drags save and speak, so positioning the bar from code does not
                    // trigger a test phrase.
                    if (fromUser) {
                        SpeechSettings storedSettings = SpeechSettingsActivity.storeSettings(activity);
                        // When storeSettings returns null, nothing is saved or spoken.
                        if (storedSettings != null) {
                            try {
                                instance.save(storedSettings, activity);
                                activity.ttsHelper.ready = false;
                                activity.ttsHelper.testSpeak("1 2 3", storedSettings);
                            } catch (Exception ex) {
                                DiagnosticLog.getInstance().logError("testspk", ex);
                            }
                        }
                    }
                } catch (Exception ex) {
                    DiagnosticLog.getInstance().logError("update rate", ex);
                }
                break;
            default:
                try {
                    activity.setPitchLabel(((float) progress) * 5.0f / 100.0f);
                    SpeechSettings storedSettings = SpeechSettingsActivity.storeSettings(activity);
                    if (storedSettings != null) {
                        try {
                            instance.save(storedSettings, activity);
                            activity.ttsHelper.ready = false;
                            activity.ttsHelper.testSpeak("1 2 3", storedSettings);
                        } catch (Exception ex) {
                            DiagnosticLog.getInstance().logError("testspk", ex);
                        }
                    }
                } catch (Exception ex) {
                    DiagnosticLog.getInstance().logError("update pitch", ex);
                }
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
