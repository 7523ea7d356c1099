/*
 * Holds the speech engine choices and the three spoken prompts as mutable fields; their initial
 * values are the defaults SpeechSettingsProvider falls back to for missing keys.
 */
package speech;

import android.media.AudioManager;

import java.util.HashMap;
import java.util.Locale;

/**
 * The text-to-speech settings and the prompts the live screen speaks.
 */
public final class SpeechSettings {
    public String languageTag = Locale.getDefault().toLanguageTag();
    /** languageTag -> voice name */
    public HashMap voiceNames = new HashMap();
    /** Seek bar progress 0..100; 20 is 1.0. */
    public int rate = 20;
    public int pitch = 20;
    public boolean useSystemDefault = true;
    /**
     * Audio stream the speech plays on, music by default.
     */
    public int streamType = AudioManager.STREAM_MUSIC;
    public long lastEngineTipTime;
    public String recordingStartPrompt = "Recording started";
    public String emergencyPrompt = "Emergency recording";
    public String discFullPrompt = "Storage is full";
}
