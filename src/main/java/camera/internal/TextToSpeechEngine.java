/*
 * Runs text-to-speech on a single-threaded executor, creating the platform TextToSpeech lazily and
 * applying voice, pitch and rate from speech settings before speaking. initTts builds the engine
 * and prefers the Google TTS package when it is installed; shutdownTts releases the engine and
 * clears ready. The first constructor reuses the same fields for exposure-compensation state, and
 * for it setReady(false) resets the holder's index, cancels the completer kept in listener and
 * removes the callback kept in executor from the session's listener set.
 */
package camera.internal;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.CameraControl;
import app.calverel.ui.DiagnosticLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Wraps a {@link TextToSpeech} engine and runs speech on a single background thread.
 */
public final class TextToSpeechEngine {
    /**
     * Static, so the result of the first package lookup is reused by every instance and never
     * rechecked.
     */
    public static Boolean isGoogleTtsInstalled;
    public ThreadPoolExecutor executor;
    public boolean ready;
    public final Object context;
    public final Object settings;
    public app.calverel.speech.InitCallback listener;
    public Object tts;

    public TextToSpeechEngine(AppLogger appLogger, CameraCharacteristicsCompat characteristics,
            a0.h_2 ttsEngine) {
        this.ready = false;
        this.context = appLogger;
        this.settings = new ExposureStateHolder(characteristics);
        this.tts = ttsEngine;
    }

    public TextToSpeechEngine(Context context, app.calverel.speech.InitCallback utils) {
        speech.SpeechSettingsProvider settings = speech.SpeechSettingsProvider.instance;

        this.context = context;
        this.settings = settings;
        this.listener = utils;
    }

    public final synchronized void enqueue(String text) {
        enqueueSpeech(text);
    }

    /**
     * Speaks the given text on the background thread, unless a speech task is already running.
     */
    public final synchronized void enqueueSpeech(String text) {
        // Text that arrives while a speech task is running is dropped, not queued.
        if (getExecutor().getActiveCount() == 0) {
            getExecutor().execute(new SpeechTask(this, text,false,3));
        }
    }

    public final ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            // One core thread, one maximum thread and an unbounded queue mean that submitted tasks
            // run one at a time in order.
            executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>());
        }
        return executor;
    }

    /** Creates and initializes the TTS engine if not already running. */
    public final void initTts() {
        // Returns early when an engine exists, so repeated calls never create a second one.
        if ((((TextToSpeech)this.tts)) != null) {
            return;
        }

        Context context = (Context) this.context;

        speech.TtsInitListener initListener = new speech.TtsInitListener(this);
        Context context1 = (Context) this.context;

        if (isGoogleTtsInstalled == null) {
            boolean installed = false;
            try {
                // getApplicationInfo throws when the package is absent, which leaves installed
                // false.
                context1.getPackageManager().getApplicationInfo("com.google.android.tts", 0);
                installed = true;
            } catch (Exception e) {
                // Google TTS engine is not installed
            }
            isGoogleTtsInstalled = installed;
        }

        String googleTtsEngine = null;
        if (isGoogleTtsInstalled) {
            googleTtsEngine = "com.google.android.tts";
        }

        // A null engine name makes TextToSpeech fall back to the system default engine, and
        // initListener receives the initialization result.
        this.tts = new TextToSpeech(context, initListener, googleTtsEngine);
    }

    /** Marks the engine as ready/not-ready. Cleans up pending work when going away. */
    public final void setReady(boolean readyValue) {
        // Repeating the current value does nothing, so cleanup runs only when ready changes from
        // true to false.
        if (readyValue == ready) {
            return;
        }
        ready = readyValue;

        if (!readyValue) {
            ExposureStateHolder supportedResolutions = (ExposureStateHolder) settings;
            synchronized (supportedResolutions.lock) {
                supportedResolutions.index = 0;
            }
            z0.i_2 completer = (z0.i_2) (Object) listener;
            if (completer != null) {
                completer.c(new CameraControl.OperationCanceledException(
                        "Cancelled by another setExposureCompensationIndex()"));
                listener = null;
            }
            CaptureCallback callback = (CaptureCallback) executor;
            if (callback != null) {
                Set list = ((Set) ((AppLogger) context).sessionCallback.listeners);
                list.remove(callback);
                executor = null;
            }
        }
    }

    /**
     * Applies the speech settings to the TTS engine.
     *
     * @param settings The update value to take effect
     * @return True if the engine is ready with the settings, false if the voice could not be applied
     */
    public final boolean applyVoiceSettings(speech.SpeechSettings settings) {
        // Once ready is set, later settings are ignored until shutdownTts or setReady clears it.
        if (ready) {
            return true;
        }
        // Use the engine's default language.
        if (settings.useSystemDefault) {
            DiagnosticLog.getInstance().getClass();
            TextToSpeech device = (TextToSpeech) tts;
            device.setLanguage(device.getDefaultLanguage());

            ready = true;
            return true;
        }
        // Set voice
        try {
            String voiceName = (String) settings.voiceNames.get(settings.languageTag);
            // A language tag with no stored voice name, or a name that matches none of the
            // engine's voices, keeps the current voice and still counts as success.
            if (voiceName != null) {
                int result = 0;
                Set<Voice> voices = ((TextToSpeech) tts).getVoices();
                Voice voice = null;
                if (voices != null) {
                    Iterator i = voices.iterator();
                    while (i.hasNext()) {
                        Voice candidate = (Voice) i.next();
                        if (candidate.getName().equals(voiceName)) {
                            voice = candidate;
                            break;
                        }
                    }
                }
                if (voice != null) {
                    result = ((TextToSpeech) tts).setVoice(voice);
                    if (result != android.speech.tts.TextToSpeech.SUCCESS) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("apply voice", e);
            return false;
        }
        ready = true;
        // For example, a pitch setting of 20 gives 20*5/100 = 1.0, the normal multiplier.
        if (!settings.useSystemDefault) {
            // update the text to speech using the set parameters, scaled to a float multiplier
            ((TextToSpeech) tts).setPitch(settings.pitch * 5.0F / 100.0F);
            ((TextToSpeech) tts).setSpeechRate(settings.rate * 5.0F / 100.0F);
        }
        return true;
    }

    public final void shutdownTts() {
        if (((TextToSpeech)tts) != null) {
            ((TextToSpeech)tts).shutdown();
            tts = null;
            ready = false;
        }
    }

    public final void testSpeak(String text, speech.SpeechSettings settings) {
        try {
            HashMap ttsParams = new HashMap();

            ttsParams.put(
                    "volume",
                    "1");

            // The utterance id is the current time in milliseconds written as a string.
            ttsParams.put(
                    android.speech.tts.TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                    "" +
                            System.currentTimeMillis());
            ttsParams.put(
                    android.speech.tts.TextToSpeech.Engine.KEY_PARAM_STREAM,
                    String.valueOf(settings.streamType));
            // The boolean result is not checked, so speech goes ahead even when the voice could
            // not be applied.
            applyVoiceSettings(settings);

            ((TextToSpeech)tts).speak(
text,
                    android.speech.tts.TextToSpeech.QUEUE_FLUSH,
                    ttsParams);
        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("test eng", e);
        }
    }
}
