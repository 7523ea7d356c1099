/*
 * Maps each SpeechSettings field to a fixed speech.* preference key, reading with the field's
 * initial value as fallback and writing all fields through one editor. Voice names are stored one
 * key per language tag under a shared prefix, so load finds them by scanning every stored key.
 */
package speech;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;

/**
 * Loads and stores the SpeechSettings in the default SharedPreferences.
 */
public final class SpeechSettingsProvider {
    public static final SpeechSettingsProvider instance = new SpeechSettingsProvider();
    private static final String VOICE = "speech.voice.";

    /**
     * Every key absent from the preferences keeps the value a fresh SpeechSettings starts with, so
     * the first load returns the defaults.
     */
    public final SpeechSettings load(Context ctx) {
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(ctx);
        SpeechSettings s = new SpeechSettings();
        s.languageTag = p.getString("speech.languageTag", s.languageTag);
        s.rate = p.getInt("speech.rate", s.rate);
        s.pitch = p.getInt("speech.pitch", s.pitch);
        s.useSystemDefault = p.getBoolean("speech.useSystemDefault", s.useSystemDefault);
        s.streamType = p.getInt("speech.streamType", s.streamType);
        s.lastEngineTipTime = p.getLong("speech.lastEngineTipTime", s.lastEngineTipTime);
        s.recordingStartPrompt = p.getString("speech.recordingStartPrompt", s.recordingStartPrompt);
        s.emergencyPrompt = p.getString("speech.emergencyPrompt", s.emergencyPrompt);
        s.discFullPrompt = p.getString("speech.discFullPrompt", s.discFullPrompt);
        for (Map.Entry<String, ?> e : p.getAll().entrySet()) {
            if (e.getKey().startsWith(VOICE)) {
                // The map key is the rest of the preference key, so speech.voice.en-US gives
                // en-US; the value is put in whatever type was stored.
                s.voiceNames.put(e.getKey().substring(VOICE.length()), e.getValue());
            }
        }
        return s;
    }

    public final void save(SpeechSettings s, Context ctx) {
        SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putString("speech.languageTag", s.languageTag)
                .putInt("speech.rate", s.rate)
                .putInt("speech.pitch", s.pitch)
                .putBoolean("speech.useSystemDefault", s.useSystemDefault)
                .putInt("speech.streamType", s.streamType)
                .putLong("speech.lastEngineTipTime", s.lastEngineTipTime)
                .putString("speech.recordingStartPrompt", s.recordingStartPrompt)
                .putString("speech.emergencyPrompt", s.emergencyPrompt)
                .putString("speech.discFullPrompt", s.discFullPrompt);
        // Each voice name is written as text through String.valueOf; entries removed from the map
        // since an earlier save are not deleted from the preferences, so load returns them again.
        for (Object tag : s.voiceNames.keySet()) {
            e.putString(VOICE + tag, String.valueOf(s.voiceNames.get(tag)));
        }
        e.apply();
    }
}
