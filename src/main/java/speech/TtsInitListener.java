/*
 * Forwards a TextToSpeech init status to the listener held by the engine: success calls onSuccess
 * and any other status calls onFailure.
 */
package speech;

import android.speech.tts.TextToSpeech;

import camera.internal.TextToSpeechEngine;

/**
 * Hands the engine's start result on to the engine's listener.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TextToSpeechEngine engine;

    public TtsInitListener(TextToSpeechEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onInit(int status) {
        // With no listener set, the status is dropped.
        if (engine.listener == null) {
            return;
        }
        if (status == TextToSpeech.SUCCESS) {
            engine.listener.onSuccess();
        } else {
            engine.listener.onFailure();
        }
    }
}
