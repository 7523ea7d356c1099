/*
 * Edits three spoken prompts: the stored speech settings are loaded into text fields on create and
 * written back on every pause, and a test button hands the provider and logger to an
 * ActionClickListener. A TextToSpeechEngine is built anew on each resume and shut down on pause
 * and on destroy, reporting its errors through a DiagnosticLog tied to an error panel.
 */
package com.jaldario.ap.calverel;

import androidx.appcompat.app.ActionBar;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import compat.IndexedClickListener;

import app.calverel.ui.ActionClickListener;
import app.calverel.ui.DiagnosticLog;

import speech.SpeechSettings;
import speech.SpeechSettingsProvider;

import camera.internal.TextToSpeechEngine;

public class VoiceAssistSettingsActivity extends AppCompatActivity{
	public static final int defaultFilter = 0;
	/**
	 * Replaced on every resume by initTts; null until then, or if building the engine throws.
	 */
	public TextToSpeechEngine ttsController;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_config_voice_assist);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.setHomeAsUpIndicator(R.drawable.baseline_voice_chat_24);
			ab.setDisplayHomeAsUpEnabled(true);
		}
		final DiagnosticLog logger = DiagnosticLog.getInstance();
		final SpeechSettingsProvider settingsProvider = SpeechSettingsProvider.instance;
		// If loading fails the error is logged and creation continues; it returns early only when
		// that logging itself throws.
		try{
			settingsProvider.load(this);
		}
		catch (Exception e) {
			try {
				DiagnosticLog.getInstance().logError("speech settings", e);
			}
			catch(Exception e2){
				logger.logError("create speech settings", e2);
				return;
			}
		}

		try{
			View button = findViewById(R.id.configSpeechTestButton);
			button.setOnClickListener(new ActionClickListener(this, settingsProvider, logger, 1));
			// Loads again and copies the three prompts into their fields; saveSettings reads the
			// same three fields back.
			SpeechSettings settings = settingsProvider.load(this);
			EditText editControl = findViewById(R.id.configSpeechPromptRecordingStart);
			editControl.setText(settings.recordingStartPrompt);
			editControl = findViewById(R.id.configSpeechPromptRecordingEmergency);
			editControl.setText(settings.emergencyPrompt);
			editControl = findViewById(R.id.configSpeechPromptDiscFull);
			editControl.setText(settings.discFullPrompt);
		}
		catch (Exception e) {
			logger.logError("create speech settings", e);
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResume() {
		super.onResume();
		try {
			// initTts catches its own errors, so a speech-engine failure does not stop the
			// settings load below.
			initTts();
			try {
				SpeechSettingsProvider.instance.load(this);
			}
			catch (Exception e) {
				DiagnosticLog.getInstance().logError("speech settings", e);
			}
		}
		catch (Exception e) {
			DiagnosticLog.getInstance().logError("resuming settings activity", e);
		}
	}

	public final void initTts(){
		final DiagnosticLog logger = DiagnosticLog.getInstance();
		try{
			View textToSpeechErrorPanel = findViewById(R.id.textToSpeechErrorPanel);
			View supportTtsButton = findViewById(R.id.supportTtsErrorButton);
			supportTtsButton.setOnClickListener(new IndexedClickListener(6, this));
			// The engine gets its own DiagnosticLog built around the error panel rather than the
			// shared instance.
			ttsController = new TextToSpeechEngine(this, new DiagnosticLog(this, textToSpeechErrorPanel, 2));
			ttsController.initTts();
		}
		catch(Exception e){
			logger.logError("settings inittts", e);
		}
	}

	/**
	 * Loads the stored settings, overwrites only the three prompts with the field text and saves,
	 * so the other loaded values are saved unchanged.
	 */
	public final void saveSettings(){
		try {
			SpeechSettingsProvider settingsProvider = SpeechSettingsProvider.instance;
			SpeechSettings settings = settingsProvider.load(this);
			EditText editControl = findViewById(R.id.configSpeechPromptRecordingStart);
			settings.recordingStartPrompt = editControl.getText().toString();
			editControl = findViewById(R.id.configSpeechPromptRecordingEmergency);
			settings.emergencyPrompt = editControl.getText().toString();
			editControl = findViewById(R.id.configSpeechPromptDiscFull);
			settings.discFullPrompt = editControl.getText().toString();
			settingsProvider.save(settings, this);
		}
		catch (Exception e) {
			DiagnosticLog.getInstance().logError("speech settings store", e);
		}
	}

	/**
	 * Joins the three prompts, each followed by ".\n": prompts "A", "B", "C" give "A.\nB.\nC.\n".
	 * On failure it logs and returns an empty string.
	 */
	public final String buildTestUtterance(){
		try {
			SpeechSettingsProvider settingsProvider = SpeechSettingsProvider.instance;
			SpeechSettings settings = settingsProvider.load(this);
			return settings.recordingStartPrompt + ".\n"
					+ settings.emergencyPrompt + ".\n"
					+ settings.discFullPrompt + ".\n";
		}
		catch (Exception e) {
			DiagnosticLog.getInstance().logError("test utterance", e);
			return "";
		}
	}

	@Override
	public final void onDestroy() {
		try {
			if(ttsController != null) {
				ttsController.shutdownTts();
			}
		}
		catch(Exception e){
			DiagnosticLog.getInstance().logError("tts shutdown", e);
		}

		super.onDestroy();
	}

	@Override
	public final void onPause() {
		try {
			// Saving comes first and catches its own errors, so the engine is still shut down when
			// saving fails.
			saveSettings();
			if(ttsController != null) {
				ttsController.shutdownTts();
			}
		}
		catch (Exception e) {
			DiagnosticLog.getInstance().logError("storing call settings", e);
		}

		super.onPause();
	}
}
