/*
 * Runnable that speaks one text: it reads the stored speech settings, applies them to the engine,
 * then queues the text on the engine's TextToSpeech with the chosen audio stream. Nothing happens
 * while the engine has no TextToSpeech, and errors are logged.
 */
package camera.internal;

import android.speech.tts.TextToSpeech;

import app.calverel.ui.DiagnosticLog;

import java.util.HashMap;

import speech.SpeechSettings;
import speech.SpeechSettingsProvider;

/**
 * Speaks a text on the engine's TextToSpeech with the stored speech settings applied.
 */
public final class SpeechTask implements Runnable {
    public final TextToSpeechEngine engine;
    public final String text;
    public final boolean flush;
    public final int stream;

    public SpeechTask(TextToSpeechEngine engine, String text, boolean flush, int stream) {
        this.engine = engine;
        this.text = text;
        this.flush = flush;
        this.stream = stream;
    }

    @Override
    public final void run() {
        try {
            TextToSpeech tts = (TextToSpeech) engine.tts;
            if (tts == null) {
                return;
            }
            // Settings are reloaded on every run, so a change saved in the settings screen applies
            // to the next utterance.
            SpeechSettings settings = SpeechSettingsProvider.instance.load((android.content.Context) engine.context);
            engine.applyVoiceSettings(settings);
            HashMap params = new HashMap();
            // The stream number goes in as a string, the form this params map takes.
            params.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(stream));
            // flush true drops anything already queued; false appends after it.
            tts.speak(text, flush ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, params);
        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("speak", e);
        }
    }
}
