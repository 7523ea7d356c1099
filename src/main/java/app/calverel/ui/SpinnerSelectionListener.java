/*
 * Maps the label chosen in a quality spinner to a SpeechLevels value, stores it in the shared
 * QuestionState and saves that state through AppConfig at once. The six label strings are passed
 * in rather than read here. The options list must hold the spinner's labels in the same order as
 * its positions.
 */
package app.calverel.ui;

import android.view.View;
import android.widget.AdapterView;

import com.jaldario.ap.calverel.CameraSettingsActivity;
import settings.AppConfig;
import level.SpeechLevels;
import settings.QuestionState;

import java.util.ArrayList;
import java.util.List;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final String highestOption, veryHighOption, highOption, mediumOption, lowOption, lowestOption;
    public final CameraSettingsActivity activity;
    public final QuestionState question;
    public final AppConfig updater;
    public final List options;

    public SpinnerSelectionListener(CameraSettingsActivity activity, ArrayList options, String highestOption, QuestionState question, String veryHighOption, String highOption, String mediumOption, String lowOption, String lowestOption, AppConfig updater) {
        this.activity = activity;
        this.options = options;
        this.highestOption = highestOption;
        this.question = question;
        this.veryHighOption = veryHighOption;
        this.highOption = highOption;
        this.mediumOption = mediumOption;
        this.lowOption = lowOption;
        this.lowestOption = lowestOption;
        this.updater = updater;
    }

    @Override
    public void onItemSelected(AdapterView<?> element, View view, int position, long id) {
        CameraSettingsActivity activity = this.activity;
        try {
            String selected = (String) options.get(position);
            // Labels are tested top to bottom, so if two are equal the higher level wins; a label
            // matching none leaves level as it was.
            if (highestOption.equals(selected)) {
                question.level = SpeechLevels.HIGHEST;
            } else if (veryHighOption.equals(selected)) {
                question.level = SpeechLevels.UHD;
            } else if (highOption.equals(selected)) {
                question.level = SpeechLevels.FHD;
            } else if (mediumOption.equals(selected)) {
                question.level = SpeechLevels.HD;
            } else if (lowOption.equals(selected)) {
                question.level = SpeechLevels.SD;
            } else if (lowestOption.equals(selected)) {
                question.level = SpeechLevels.LOWEST;
            }
            // The state is saved even when no label matched, and on every selection, including the
            // one Android reports when the spinner is first laid out.
            updater.saveQuestionState(activity, question);
        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("changeq", e);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
