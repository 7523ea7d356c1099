/*
 * Tests the speech settings and voice assist screens against Robolectric's TextToSpeech shadow. A
 * test saves a SpeechSettings through the shared provider, adds voices to the shadow, builds the
 * activity, and then fires the engine's init listener through init(). Until that call the engine
 * has not reported a status, so language lists, the error panel and the tip appear only
 * afterwards. The assertions read back what the provider stored, the last spoken text, the voice
 * set on the engine, and the rate and pitch parameters. isGoogleTtsInstalled is reset to null
 * before each test so that the installed check runs again.
 */
package com.jaldario.ap.calverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.calverel.ui.LocaleItem;

import camera.internal.TextToSpeechEngine;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import speech.SpeechSettings;
import speech.SpeechSettingsProvider;

@RunWith(RobolectricTestRunner.class)
public class SpeechSettingsActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final SpeechSettingsProvider provider = SpeechSettingsProvider.instance;

    @Before
    public void reset() {
        TextToSpeechEngine.isGoogleTtsInstalled = null;
    }

    /**
     * Delivers the given status to the listener the engine registered, then idles the main looper
     * so the UI updates it posted are applied.
     */
    static void init(TextToSpeechEngine engine, int status) {
        shadowOf((TextToSpeech) engine.tts).getOnInitListener().onInit(status);
        shadowOf(RuntimeEnvironment.getApplication().getMainLooper()).idle();
    }

    static String spoken(TextToSpeechEngine engine) {
        return shadowOf((TextToSpeech) engine.tts).getLastSpokenText();
    }

    /** The rate and pitch the engine speaks with, in hundredths. */
    static Bundle engineParams(TextToSpeechEngine engine) {
        // Reads the platform TextToSpeech's private mParams bundle by reflection; for example, a
        // rate of 2.0 appears there as 200.
        return ReflectionHelpers.getField(engine.tts, "mParams");
    }

    /**
     * Saves the language with the system-default flag off before building, so the screen opens on
     * that language.
     */
    private SpeechSettingsActivity start(String languageTag) {
        SpeechSettings s = provider.load(ctx);
        s.languageTag = languageTag;
        s.useSystemDefault = false;
        provider.save(s, ctx);
        return Robolectric.buildActivity(SpeechSettingsActivity.class).setup().get();
    }

    private static void addVoice(String name, Locale locale) {
        // Voices added here are what the shadowed engine reports as available.
        ShadowTextToSpeech.addVoice(new Voice(name, locale, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, null));
    }

    /**
     * Linear search over the adapter by language tag; returns -1 when no item matches.
     */
    private static int indexOf(Spinner spinner, String languageTag) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (((LocaleItem) spinner.getAdapter().getItem(i)).languageTag().equals(languageTag)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void readyEngineListsLanguagesAndVoicesAndStoresTheChoices() {
        addVoice("us-1", Locale.US);
        addVoice("gb-1", Locale.UK);
        addVoice("de-1", Locale.GERMANY);
        addVoice("de-2", Locale.GERMANY);
        SpeechSettingsActivity a = start("en-AU");
        init(a.ttsHelper, TextToSpeech.SUCCESS);
        Spinner languages = a.findViewById(R.id.configSpeechLanguageSelect);
        // Four voices in three locales give three languages, because the two German voices share
        // one entry.
        assertEquals(3, languages.getAdapter().getCount());
        // An English setting with no exact match selects en-US.
        assertEquals("en-US", ((LocaleItem) languages.getSelectedItem()).languageTag());
        // Languages show in their own language.
        assertEquals(Locale.GERMANY.getDisplayName(Locale.GERMANY),
                languages.getAdapter().getItem(indexOf(languages, "de-DE")).toString());

        // Choosing German stores de-DE and refills the voice list with its two voices.
        languages.setSelection(indexOf(languages, "de-DE"));
        shadowOf(a.getMainLooper()).idle();
        assertEquals("de-DE", provider.load(ctx).languageTag);
        Spinner voices = a.findViewById(R.id.configSpeechVoice);
        assertEquals(2, voices.getAdapter().getCount());
        // Adapter order is not assumed; the index that shows de-2 is picked.
        voices.setSelection("de-2".equals(voices.getAdapter().getItem(1).toString()) ? 1 : 0);
        shadowOf(a.getMainLooper()).idle();
        assertEquals("de-2", provider.load(ctx).voiceNames.get("de-DE"));
        // The chosen voice is both set on the engine and followed by a spoken "1 2 3" sample.
        assertEquals("de-2", shadowOf((TextToSpeech) a.ttsHelper.tts).getCurrentVoice().getName());
        assertEquals("1 2 3", spoken(a.ttsHelper));
        // Without the Google engine the tip shows.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void languageFallsBackToTheBaseLanguageAndNoVoicesShowTheCurrentOne() {
        addVoice("de-1", Locale.GERMANY);
        addVoice("at-1", new Locale("de", "AT"));
        // de-CH has no voice of its own. With voices only for de-DE and de-AT, a German entry is
        // selected by its language code alone.
        SpeechSettingsActivity a = start("de-CH");
        init(a.ttsHelper, TextToSpeech.SUCCESS);
        Spinner languages = a.findViewById(R.id.configSpeechLanguageSelect);
        assertEquals("de", ((LocaleItem) languages.getSelectedItem()).locale.getLanguage());

        // After reset() the shadow has no voices, so the second screen hides the language list and
        // shows the current default instead.
        ShadowTextToSpeech.reset();
        SpeechSettingsActivity b = start("de-DE");
        init(b.ttsHelper, TextToSpeech.SUCCESS);
        assertEquals(View.GONE, b.findViewById(R.id.configSpeechLanguageSelect).getVisibility());
        assertEquals(View.VISIBLE, b.findViewById(R.id.defaultLanguage).getVisibility());
    }

    @Test
    public void failedEngineShowsTheErrorPanelWhoseButtonOpensTheStore() {
        SpeechSettingsActivity a = start("en-US");
        // An ERROR status shows the error panel, and its button opens a store page for the speech
        // engine's package.
        init(a.ttsHelper, TextToSpeech.ERROR);
        assertEquals(View.VISIBLE, a.findViewById(R.id.textToSpeechErrorPanel).getVisibility());
        a.findViewById(R.id.supportTtsErrorButton).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().endsWith("id=com.google.android.tts"));
    }

    @Test
    public void seekBarsStoreAndSpeakAtTheirValue() {
        SpeechSettingsActivity a = start("en-US");
        init(a.ttsHelper, TextToSpeech.SUCCESS);
        SeekBar rate = a.findViewById(R.id.configSpeechRate);
        assertEquals("1.0", ((TextView) a.findViewById(R.id.configSpeechRateValue)).getText().toString());
        // A change made from code relabels the bar; the label is progress / 20, so 40 shows "2.0".
        // The stored rate stays 20. Only the listener call with fromUser true stores 40 and sets
        // the engine rate to 200.
        rate.setProgress(40);
        // A change from code only updates the label.
        assertEquals("2.0", ((TextView) a.findViewById(R.id.configSpeechRateValue)).getText().toString());
        assertEquals(20, provider.load(ctx).rate);
        shadowOf(rate).getOnSeekBarChangeListener().onProgressChanged(rate, 40, true);
        assertEquals(40, provider.load(ctx).rate);
        assertEquals(200, engineParams(a.ttsHelper).getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals("1 2 3", spoken(a.ttsHelper));

        ((SeekBar) a.findViewById(R.id.configSpeechPitch)).setProgress(10);
        // The pitch bar at 10 is stored as 10, sent to the engine as 50 hundredths, and labelled
        // "0.5".
        assertEquals(10, provider.load(ctx).pitch);
        assertEquals(50, engineParams(a.ttsHelper).getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
        assertEquals("0.5", ((TextView) a.findViewById(R.id.configSpeechPitchValue)).getText().toString());
    }

    @Test
    public void systemDefaultHidesTheVoiceControls() {
        SpeechSettingsActivity a = start("en-US");
        init(a.ttsHelper, TextToSpeech.SUCCESS);
        // The advanced settings button stays hidden until the system default is checked. Checking
        // it saves the flag, hides the rate bar, shows the button and speaks the sample.
        assertEquals(View.GONE, a.findViewById(R.id.configAdvancedSettingsButton).getVisibility());
        ((CheckBox) a.findViewById(R.id.configSpeechUseSystemDefault)).setChecked(true);
        assertTrue(provider.load(ctx).useSystemDefault);
        assertEquals(View.GONE, a.findViewById(R.id.configSpeechRate).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.configAdvancedSettingsButton).getVisibility());
        assertEquals("1 2 3", spoken(a.ttsHelper));
    }

    @Test
    public void buttonsSpeakAndOpenTheirScreens() {
        SpeechSettingsActivity a = start("en-US");
        init(a.ttsHelper, TextToSpeech.SUCCESS);
        a.findViewById(R.id.configSpeechTestButton).performClick();
        // The test button speaks a longer sample than the "1 2 3" that setting changes trigger.
        assertEquals("1 2 3 4 5", spoken(a.ttsHelper));
        a.findViewById(R.id.configAdvancedSettingsButton).performClick();
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
        a.findViewById(R.id.addLanguageButton).performClick();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(a).getNextStartedActivity().getAction());
        a.findViewById(R.id.configVoiceAssistSettingsButton).performClick();
        assertEquals(VoiceAssistSettingsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void engineTipShowsAtMostOnceInFiveMinutes() {
        // The tip appears on the first screen. A second screen built at once, with no clock
        // advance, does not show it again.
        SpeechSettingsActivity a = start("en-US");
        init(a.ttsHelper, TextToSpeech.SUCCESS);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        ShadowAlertDialog.reset();
        SpeechSettingsActivity b = Robolectric.buildActivity(SpeechSettingsActivity.class).setup().get();
        init(b.ttsHelper, TextToSpeech.SUCCESS);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void voiceAssistPromptsAreStoredAndSpokenTogether() {
        ActivityController<VoiceAssistSettingsActivity> c =
                Robolectric.buildActivity(VoiceAssistSettingsActivity.class).setup();
        VoiceAssistSettingsActivity a = c.get();
        EditText start = a.findViewById(R.id.configSpeechPromptRecordingStart);
        // Prompt fields start out with the stored values.
        assertEquals(provider.load(ctx).recordingStartPrompt, start.getText().toString());
        start.setText("Go");
        ((EditText) a.findViewById(R.id.configSpeechPromptRecordingEmergency)).setText("Help");
        ((EditText) a.findViewById(R.id.configSpeechPromptDiscFull)).setText("Full");
        init(a.ttsController, TextToSpeech.SUCCESS);
        a.findViewById(R.id.configSpeechTestButton).performClick();
        // The test button speaks all three prompts in field order, each followed by ".\n", and
        // stores the edited emergency prompt.
        assertEquals("Go.\nHelp.\nFull.\n", spoken(a.ttsController));
        assertEquals("Help", provider.load(ctx).emergencyPrompt);

        ((EditText) a.findViewById(R.id.configSpeechPromptDiscFull)).setText("No room");
        // Pausing the screen saves the field edited after the test run.
        c.pause();
        assertEquals("No room", provider.load(ctx).discFullPrompt);
    }

    @Test
    public void voiceAssistEngineFailureShowsTheErrorPanel() {
        VoiceAssistSettingsActivity a = Robolectric.buildActivity(VoiceAssistSettingsActivity.class).setup().get();
        init(a.ttsController, TextToSpeech.ERROR);
        assertEquals(View.VISIBLE, a.findViewById(R.id.textToSpeechErrorPanel).getVisibility());
        a.findViewById(R.id.supportTtsErrorButton).performClick();
        assertTrue(shadowOf((Activity) a).getNextStartedActivity().getDataString().contains("com.google.android.tts"));
    }

    @Test
    public void applyVoiceSettingsPicksTheStoredVoiceOfTheLanguage() {
        addVoice("de-2", Locale.GERMANY);
        // An engine made outside any screen. applyVoiceSettings returns true, sets the stored
        // voice for de-DE on it and marks the engine ready.
        TextToSpeechEngine engine = new TextToSpeechEngine(ctx, null);
        engine.initTts();
        SpeechSettings s = provider.load(ctx);
        s.useSystemDefault = false;
        s.languageTag = "de-DE";
        s.voiceNames.put("de-DE", "de-2");
        s.rate = 40;
        s.pitch = 10;
        assertTrue(engine.applyVoiceSettings(s));
        assertEquals("de-2", shadowOf((TextToSpeech) engine.tts).getCurrentVoice().getName());
        assertTrue(engine.ready);
        // A new engine after a shutdown gets the settings again.
        engine.shutdownTts();
        // initTts after shutdownTts creates a new engine, and applying the settings again sets the
        // voice on it.
        engine.initTts();
        assertTrue(engine.applyVoiceSettings(s));
        assertEquals("de-2", shadowOf((TextToSpeech) engine.tts).getCurrentVoice().getName());
    }
}
