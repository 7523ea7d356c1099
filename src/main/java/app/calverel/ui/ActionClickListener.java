/*
 * Handles a click in one of two ways chosen by position: 0 undoes a gallery removal, and any other
 * value saves the voice settings and speaks a test phrase. The three Object fields are cast in
 * each branch, so what they hold depends on position. For 0, first is the GalleryAdapter and
 * second is the removed RecordingGroup. Otherwise first is the VoiceAssistSettingsActivity, second
 * is a SpeechSettingsProvider and logger is a DiagnosticLog.
 */
package app.calverel.ui;

import android.view.View;

import app.calverel.core.RecordingsManager;
import app.calverel.core.VideoComparator;
import com.jaldario.ap.calverel.VoiceAssistSettingsActivity;
import recordings.RecordingGroup;
import speech.SpeechSettingsProvider;

import java.util.Collections;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int position;
    public final Object logger;

    public ActionClickListener(Object first, Object second, Object logger, int position) {
        this.position = position;
        this.first = first;
        this.second = second;
        this.logger = logger;
    }

    @Override
    public void onClick(View v) {
        switch (position) {
            case 0:
                try {
                    ((GalleryAdapter) this.first).activity.videos.add((RecordingGroup) this.second);
                    RecordingsManager.getInstance(((GalleryAdapter) this.first).activity.getApplicationContext());
                    List<RecordingGroup> videos = ((GalleryAdapter) this.first).activity.videos;
                    Collections.sort(videos, new VideoComparator(0));
                    ((GalleryAdapter) this.first).activity.deleteQueue.remove((RecordingGroup) this.second);
                    ((GalleryAdapter) this.first).observable.notifyChanged();
                    return;
                } catch (Exception e) {
                    DiagnosticLog.getInstance().logSafely("undo remove", e);
                    return;
                }
            default:
                try {
                    VoiceAssistSettingsActivity parent = (VoiceAssistSettingsActivity) this.first;
                    // Settings are saved before the provider's load call builds the parameters for
                    // the test phrase.
                    parent.saveSettings();
                    ((VoiceAssistSettingsActivity) this.first).ttsController.testSpeak(((VoiceAssistSettingsActivity) this.first).buildTestUtterance(), ((SpeechSettingsProvider) this.second).load((VoiceAssistSettingsActivity) this.first));
                    return;
                } catch (Exception e2) {
                    ((DiagnosticLog) this.logger).logError("test speech settings", e2);
                    return;
                }
        }
    }
}
