/*
 * Settings screen for text to speech, holding rate and pitch seek bars, a use-system-default
 * checkbox, and language and voice spinners. Each helper reloads SpeechSettings from
 * SpeechSettingsProvider rather than keeping a copy, so changes made elsewhere are picked up.
 * onCreate fills the seek bars, wires the listeners, applies visibility from useSystemDefault and
 * then calls initTts. initTts creates the TextToSpeechEngine whose tts field the static
 * populateLanguages and populateVoices read, so those must run only after ttsHelper is set.
 * onDestroy shuts the engine down.
 */
package com.jaldario.ap.calverel;

import androidx.appcompat.app.ActionBar;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.calverel.ui.DiagnosticLog;
import app.calverel.ui.DefaultVoiceCheckListener;
import app.calverel.ui.LocaleItem;
import app.calverel.ui.SpeechActionListener;
import app.calverel.ui.SpeechButtonListener;
import app.calverel.ui.SpeechSeekBarListener;
import app.calverel.ui.SpeechSpinnerListener;
import app.calverel.ui.VoiceItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import speech.SpeechSettings;
import speech.SpeechSettingsProvider;

import buttons.ButtonHelper;

import camera.internal.TextToSpeechEngine;

/**
 * Settings for text to speech.
 */
public class SpeechSettingsActivity extends AppCompatActivity {

    public static final int defaultValue = 0;
    /**
     * Null until initTts assigns it; the populate methods and onDestroy read it.
     */
    public TextToSpeechEngine ttsHelper;


    /**
     * Uses the same format string resource as the rate label.
     */
    public final void setPitchLabel(float pitch) {
        TextView valueText = findViewById(R.id.configSpeechPitchValue);
        valueText.setText(getResources()
                .getString(R.string.config_speech_rate_value, pitch));
    }

    public final void setRateLabel(float rate) {
        TextView ratevalueTextView = findViewById(R.id.configSpeechRateValue);
        ratevalueTextView.setText(getResources()
                .getString(R.string.config_speech_rate_value, rate));
    }

    /**
     * Hides the language spinner, add button and voice spinner when the system default is in use,
     * then selects a language in three passes. First it looks for an exact tag match, then for
     * en-US when the setting is any English tag, then for the first item with the same base
     * language. For example, the setting en-GB with items en-US and fr-FR selects en-US, and fr-CA
     * with fr-FR selects fr-FR. If nothing matches, the spinner keeps its default selection.
     */
    public final void setupLanguageSpinner(TreeSet languages){

        Spinner spinner = findViewById(R.id.configSpeechLanguageSelect);
            SpeechSettings setting = SpeechSettingsProvider.instance.load(this);
            findViewById(R.id.configSpeechLanguageSelect).setVisibility(
                    setting.useSystemDefault ? View.GONE : View.VISIBLE);
            findViewById(R.id.addLanguageButton).setVisibility(
                    setting.useSystemDefault ? View.GONE : View.VISIBLE);
            findViewById(R.id.configSpeechVoice).setVisibility(
                    setting.useSystemDefault ? View.GONE : View.VISIBLE);
            findViewById(R.id.defaultLanguage).setVisibility(View.GONE);

            // Items keep the TreeSet's iteration order, so adapter indexes follow that order.
            ArrayAdapter adapter = new ArrayAdapter(
                    this,
                    R.layout.stream_spinner_item,
                    R.id.streamText,
                    new ArrayList(languages));

            adapter.setDropDownViewResource(R.layout.stream_spinner_dropdown_item);
            spinner.setAdapter(adapter);

            boolean matched = false;
            for (int index = 0; index < adapter.getCount(); index++) {
                LocaleItem languageItem = (LocaleItem) adapter.getItem(index);

                if (Objects.equals(languageItem.languageTag(), setting.languageTag)) {
                    spinner.setSelection(index);
                    matched = true;
                    break;
                }
            }

            String settingBaseLanguage = setting.languageTag;
            // Keeps only the part before the first hyphen, so en-GB becomes en; a tag with no
            // hyphen or a null tag is left unchanged.
            if (settingBaseLanguage != null && settingBaseLanguage.contains("-")) {
                settingBaseLanguage =
                        settingBaseLanguage.substring(0, settingBaseLanguage.indexOf("-"));
            }

            if (!matched) {
                // For any English setting try to select "en-US"
                String adapterUS = Locale.US.toLanguageTag(); // "en-US";
                if ("en".equalsIgnoreCase(settingBaseLanguage)) {
                    for (int index = 0; index < adapter.getCount(); index++) {
                        LocaleItem languageItem = (LocaleItem) adapter.getItem(index);
                        if (Objects.equals(languageItem.languageTag(), adapterUS)) {
                            spinner.setSelection(index);
                            matched = true;
                            break;
                        }
                    }
                }
            }

            if (!matched) {
                // Try to match the base language only
                for (int index = 0; index < adapter.getCount(); index++) {
                    LocaleItem languageItem = (LocaleItem) adapter.getItem(index);
                    String itemBaseLanguage = languageItem.languageTag();
                    if (itemBaseLanguage != null && itemBaseLanguage.contains("-")) {
                        itemBaseLanguage =
                                itemBaseLanguage.substring(0, itemBaseLanguage.indexOf("-"));
                    }
                    if (Objects.equals(itemBaseLanguage, settingBaseLanguage)) {
                        spinner.setSelection(index);
                        break;
                    }
                }
            }

            // The listener is attached only after the initial selection has been chosen.
            spinner.setOnItemSelectedListener(new SpeechSpinnerListener(this,0));

    }

    /**
     * Copies the raw seek bar progress into a freshly loaded settings object and returns it;
     * nothing here persists it. Any exception makes it return null, so callers must handle null.
     */
    public static SpeechSettings storeSettings(SpeechSettingsActivity self){
        SpeechSettings setting;
        try {
            setting = SpeechSettingsProvider.instance.load(self);
            int rateValue = ((SeekBar) self.findViewById(R.id.configSpeechRate)).getProgress();
            setting.rate = rateValue;

            int pitch = ((SeekBar) self.findViewById(R.id.configSpeechPitch)).getProgress();
            setting.pitch = pitch;
        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("speech settings store",e);
            setting = null;
        }
        return setting;
    }

    /**
     * Lists only voices whose locale tag equals the stored languageTag exactly, so with en-US
     * stored, en-GB voices are left out. It then selects the voice whose name is stored in
     * voiceNames for that tag.
     */
    public static void populateVoices(SpeechSettingsActivity self){
        try {
            Spinner spinner = self.findViewById(R.id.configSpeechVoice);

            SpeechSettings setting = SpeechSettingsProvider.instance.load(self);
            LinkedList<VoiceItem> voices = new LinkedList<>();
            TextToSpeech tts = (TextToSpeech) self.ttsHelper.tts;
            Set<Voice> availableVoices;
            try {
                // If getVoices throws or has no set, the voice spinner gets an empty adapter.
                availableVoices = tts.getVoices();
            } catch (Exception e) {
                availableVoices = Collections.emptySet();
            }
            // Both a thrown getVoices and a null result lead to the same empty set, so the loop
            // below always has a set to walk.
            if (availableVoices == null) {
                availableVoices = Collections.emptySet();
            }
            for (Voice voice : availableVoices) {
                if (voice.getLocale().toLanguageTag().equals(setting.languageTag)) {
                    voices.add(new VoiceItem(self,voice));
                }
            }

            ArrayAdapter adapter = new ArrayAdapter(
                    self,
                    R.layout.stream_spinner_item,
                    R.id.streamText,
                    voices);
            adapter.setDropDownViewResource(R.layout.stream_spinner_dropdown_item);

            spinner.setAdapter(adapter);

            String expectedVoice =
                    (String) setting.voiceNames.get(setting.languageTag);
            for (int index = 0; index < adapter.getCount(); index++) {
                VoiceItem voiceItem = (VoiceItem) adapter.getItem(index);
                if (voiceItem != null) {
                    Object voiceName;
                    try {
                        voiceName = voiceItem.voice.getName();
                    } catch (Exception e) {
                        // A voice whose name cannot be read gets a substitute built from the
                        // item's hash code for the comparison below.
                        voiceName = "v:" + voiceItem.hashCode();
                    }
                    // Select the voice stored for the current language
                    if (Objects.equals(voiceName, expectedVoice)) {
                        spinner.setSelection(index);
                        break;
                    }
                }
            }

            spinner.setOnItemSelectedListener(new SpeechSpinnerListener(self,1));

        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("populate voices",e);
        }

    }

    /**
     * Collects the distinct locales of all reported voices into sorted LocaleItems and builds the
     * language spinner from them. When no locales are found, it shows only the engine's current
     * voice language, and falls back to "?" if that cannot be read.
     */
    public static void populateLanguages(SpeechSettingsActivity self) {
        try {
            // The add-language listener is attached before any voice lookup, so it is set even
            // when the list ends up empty.
            self.findViewById(R.id.addLanguageButton).setOnClickListener(new SpeechButtonListener(self, 0));

            TreeSet<LocaleItem> localeSet = new TreeSet<>();
            TextToSpeech tts = (TextToSpeech) self.ttsHelper.tts;
            HashSet<Locale> voiceLocales = new HashSet<>();
            // locales starts as the same set that the loop fills, so if getVoices throws partway
            // through, the locales already collected are still used.
            Set<Locale> locales = voiceLocales;
            try {
                Set<Voice> voices = tts.getVoices();
                if (voices == null) {
                    locales = Collections.emptySet();
                } else {
                    for (Voice voice : voices) {
                        voiceLocales.add(voice.getLocale());
                    }
                }
            } catch (Exception ignored) {
            }
            for (Locale locale : locales) {
                localeSet.add(new LocaleItem(locale));
            }

            if (!localeSet.isEmpty()) {
                self.setupLanguageSpinner(localeSet);
            } else {
                // No voices reported: show only the default language
                self.findViewById(R.id.configSpeechLanguageSelect).setVisibility(View.GONE);
                self.findViewById(R.id.addLanguageButton).setVisibility(View.GONE);
                self.findViewById(R.id.configSpeechVoice).setVisibility(View.GONE);
                self.findViewById(R.id.defaultLanguage).setVisibility(View.VISIBLE);

                TextView defaultLanguageView = self.findViewById(R.id.defaultLanguage);
                TextToSpeech defaultTts = (TextToSpeech) self.ttsHelper.tts;
                String defaultLanguage = "?";
                try {
                    defaultLanguage = defaultTts.getVoice().getLocale().getDisplayLanguage();
                } catch (Exception ignored) {
                }
                defaultLanguageView.setText(defaultLanguage);
            }


        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("ttsset lang",e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {


            // Everything after this assumes the layout set below; any failure is logged and leaves
            // the screen partly initialised.
            super.onCreate(savedInstanceState);
            // Initializes the UI
            setContentView(R.layout.activity_config_speech);
            // Enable toolbar at top
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // Specify default action bar attribute values.
                actionBar.setHomeAsUpIndicator(R.drawable.baseline_voice_chat_24);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.show();
            }

            final DiagnosticLog viewDiagnosticLog = DiagnosticLog.getInstance();

            // Apply settings to current state
            loadSettings();

            // Enable bottom bar
            ButtonHelper.setup(this, R.id.speechSettingsButton);

            // Initialize user interface
            findViewById(R.id.configSpeechTestButton).setOnClickListener(
                    new SpeechActionListener(this, viewDiagnosticLog, 0));
            findViewById(R.id.configAdvancedSettingsButton).setOnClickListener(
                    new SpeechActionListener(this, viewDiagnosticLog, 1));
            findViewById(R.id.configVoiceAssistSettingsButton).setOnClickListener(
                    new SpeechButtonListener(this, 1));

            // Reloaded separately from loadSettings' copy to drive the checkbox and visibility.
            SpeechSettings settings = SpeechSettingsProvider.instance.load(this);

            ((CheckBox) findViewById(R.id.configSpeechUseSystemDefault))
                    .setChecked(settings.useSystemDefault);
            // Visibility is applied before the checkbox listener is attached.
            updateVisibility(settings);

            ((CheckBox) findViewById(R.id.configSpeechUseSystemDefault))
                    .setOnCheckedChangeListener(new DefaultVoiceCheckListener(this));

            // The engine is created last, so the language and voice lists depend on it and not on
            // anything above.
            initTts();


        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("create speech settings",e);
        }
    }

    public final void initTts() {
        final DiagnosticLog diagnosticViewLog = DiagnosticLog.getInstance();
            try {
            View errorView = findViewById(R.id.textToSpeechErrorPanel);
                findViewById(R.id.supportTtsErrorButton)
                        .setOnClickListener(new SpeechButtonListener(this, 2));
                // The engine gets its own log bound to the error panel view, separate from the
                // shared instance used for this method's own failures.
                this.ttsHelper = new TextToSpeechEngine(
                        this, new DiagnosticLog(this, errorView,1));
                // If this throws, ttsHelper is already assigned, so onDestroy will still call
                // shutdownTts on it.
                this.ttsHelper.initTts();
            } catch (Exception ttsInitializeError) {
                diagnosticViewLog.logError("settings inittts",ttsInitializeError);
            }
    }

    public final void loadSettings() {
        try {
            SpeechSettings settings = SpeechSettingsProvider.instance.load(this);

            SeekBar rateSeakBar = findViewById(R.id.configSpeechRate);
            // Progress is stored raw; the label shows 5 times progress divided by 100, so a
            // progress of 20 reads 1.0 and 50 reads 2.5.
            rateSeakBar.setProgress(settings.rate);
            setRateLabel((5f * settings.rate) / 100.0f);
            // On later calls from onResume, the listener from the previous call is still attached
            // when setProgress runs above.
            rateSeakBar.setOnSeekBarChangeListener(
                    new SpeechSeekBarListener(this,0));

            SeekBar pitchSeekBar =
                    this.findViewById(R.id.configSpeechPitch);
            pitchSeekBar.setProgress(settings.pitch);
            setPitchLabel((5f * settings.pitch) / 100.0f);
            pitchSeekBar.setOnSeekBarChangeListener(
                    new SpeechSeekBarListener(this,1));

        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("speech settings",e);
        }
    }

    /**
     * When useSystemDefault is true, every language, voice, rate and pitch control is hidden; the
     * advanced settings button follows the opposite rule and is shown only then.
     */
    public final void updateVisibility(SpeechSettings setting) {
        try {
        this.findViewById(R.id.languageLabel)
                .setVisibility(setting.useSystemDefault ?
                        View.GONE : View.VISIBLE);
        this.findViewById(R.id.addLanguageButton)
                .setVisibility(setting.useSystemDefault ?
                        View.GONE : View.VISIBLE);
        this.findViewById(R.id.configSpeechRateLabel).setVisibility(
                setting.useSystemDefault ? View.GONE : View.VISIBLE);
        this.findViewById(R.id.configSpeechRateValue).setVisibility(
                setting.useSystemDefault ? View.GONE : View.VISIBLE);
            this.findViewById(R.id.configSpeechPitchLabel).setVisibility(
                    setting.useSystemDefault ? View.GONE : View.VISIBLE);
            this.findViewById(R.id.configSpeechPitchValue).setVisibility(
                    setting.useSystemDefault ? View.GONE : View.VISIBLE);
        this.findViewById(R.id.configSpeechRate).setVisibility(
                setting.useSystemDefault ? View.GONE : View.VISIBLE);
            this.findViewById(R.id.configSpeechPitch).setVisibility(
                    setting.useSystemDefault ? View.GONE : View.VISIBLE);
        this.findViewById(R.id.configSpeechLanguageSelect).setVisibility(
                setting.useSystemDefault ? View.GONE : View.VISIBLE);
            this.findViewById(R.id.configSpeechVoice).setVisibility(
                    setting.useSystemDefault ? View.GONE : View.VISIBLE);

            this.findViewById(R.id.configAdvancedSettingsButton).setVisibility(
                    !setting.useSystemDefault ? View.GONE : View.VISIBLE);

        } catch (Exception ex) {
            DiagnosticLog.getInstance().logError("systemSetDef",ex);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // ttsHelper is null if initTts failed before assigning it, so the null check prevents
            // a second logged failure.
            TextToSpeechEngine closeUse = this.ttsHelper;

            if (closeUse != null) {
                closeUse.shutdownTts();
            }

        } catch (Exception ex) {

            DiagnosticLog.getInstance().logError("tts shutdown",ex);
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        try {
            // onCreate already calls loadSettings, so on first start the seek bars are filled
            // twice; later resumes pick up settings changed while the screen was hidden.
            loadSettings();

        } catch (Exception ex) {
            DiagnosticLog.getInstance().logError("resuming settings activity",ex);
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
