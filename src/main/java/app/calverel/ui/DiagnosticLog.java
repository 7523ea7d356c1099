/*
 * Collects timestamped diagnostic lines in one shared in-memory buffer and can append them to a
 * cache file; the same class also serves as a text-to-speech start callback. The no-argument
 * constructor, used only by getInstance, holds a StringBuilder, and every logging method locks the
 * instance before appending to it; saveToFile copies that text under the same lock and writes it
 * outside. An instance built with an activity and a view instead answers InitCallback: in mode 1,
 * success fills the speech settings screen and may post a rate-limited engine tip, and failure
 * makes the view visible.
 */
package app.calverel.ui;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.view.View;

import camera.internal.TextToSpeechEngine;

import com.jaldario.ap.calverel.CustomerSupportActivity;
import com.jaldario.ap.calverel.SpeechSettingsActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.calverel.speech.InitCallback;
import speech.SpeechSettings;
import speech.SpeechSettingsProvider;



/**
 * Singleton diagnostic log buffer. Built with an activity and a view, it instead acts as a
 * callback that shows that view.
 */
public final class DiagnosticLog implements InitCallback {
	/**
	 * Set lazily by getInstance and shared by every caller that logs through it.
	 */
	public static DiagnosticLog instance;
	/**
	 * 0 for the log instance; callback instances take the mode they are given, and onSuccess does
	 * work only for mode 1.
	 */
	public final int mode;
	/**
	 * A StringBuilder for the log instance and the view to show for a callback instance; each user
	 * casts it according to which of the two it is.
	 */
	public Object buffer;
	/**
	 * In logging mode holder is the lazily built date format; in callback mode it is the activity.
	 */
	public Object holder;

	public DiagnosticLog() {
		mode = 0;
		this.buffer = new StringBuilder();
	}

	public DiagnosticLog(AppCompatActivity activity, View view, int mode) {
		this.mode = mode;
		this.holder = activity;
		this.buffer = view;
	}

	@Override
	public final void onSuccess() {
		switch (mode) {
			case 0:
				break;
			case 1:
				try {
					SpeechSettingsActivity activity = (SpeechSettingsActivity) this.holder;
					SpeechSettingsActivity.populateLanguages(activity);
					TextToSpeechEngine tts = activity.ttsHelper;
					// Throws NullPointerException when ttsHelper is null, which the outer catch
					// logs before any engine is checked.
					tts.getClass();
					boolean hasProperEngine = false;
					// A failure while listing engines is ignored and leaves hasProperEngine false,
					// so the tip can still show.
					try {
						final TextToSpeech ttsEngine = (TextToSpeech) tts.tts;
						final List<TextToSpeech.EngineInfo> engines = ttsEngine.getEngines();
						if (engines != null) {
							for (TextToSpeech.EngineInfo engine : engines) {
								// Only this engine package name suppresses the tip.
								if ("com.google.android.tts".equals(engine.name)) {
									hasProperEngine = true;
									break;
								}
							}
						}
					} catch (Exception e2) {
					}
					if (!hasProperEngine) {
						SpeechSettingsProvider provider = SpeechSettingsProvider.instance;
						// This first load only decides whether the tip is due; e.g. a stamp 200000
						// ms old is under the 300000 ms gap, so nothing is shown.
						SpeechSettings prefs = provider.load((SpeechSettingsActivity) this.holder);
						// The tip shows at most once per 300000 ms (5 min). The time is saved
						// before posting, so a failed post still waits 5 min.
						if (System.currentTimeMillis() - prefs.lastEngineTipTime >= 300000L) {
							final DialogDismissListener sayHelper = new DialogDismissListener(27);
							final Activity currentActivity = (SpeechSettingsActivity) this.holder;
							try {
								SpeechSettings prefs2 = provider.load(currentActivity);
								prefs2.lastEngineTipTime = System.currentTimeMillis();
								provider.save(prefs2, currentActivity);
								// PairTask kind 14 builds the dialog on the UI thread, with
								// sayHelper as its OK button listener.
								currentActivity.runOnUiThread(new PairTask(sayHelper, 14, currentActivity));
							} catch (Exception e3) {
								DiagnosticLog.getInstance().logError("engine tip start", e3);
							}
						}
					}
				} catch (Exception e) {
					DiagnosticLog.getInstance().logError("spsetinit", e);
				}
				return;
		}
	}

	@Override
	public final void onFailure() {
		// Both paths show the view held in buffer; only mode 1 catches errors.
		switch (mode) {
			case 1:
				try {
					((View) this.buffer).setVisibility(View.VISIBLE);
				} catch (Exception e2) {
					DiagnosticLog.getInstance().logError("show err pan", e2);
				}
				return;
		}
		((View) this.buffer).setVisibility(View.VISIBLE);
	}

	/**
	 * Only instances built here hold a StringBuilder in buffer, which every logging method casts
	 * to.
	 */
	public static DiagnosticLog getInstance() {
		if (instance == null) {
			instance = new DiagnosticLog();
		}
		return instance;
	}

	public final SimpleDateFormat dateFormat() {
		// Built on the first call and then reused; its only caller here, append2, runs under the
		// instance lock, which matters because SimpleDateFormat keeps mutable state.
		if ((SimpleDateFormat) this.holder == null) {
			// Month-day hour:minute:second, with no year or milliseconds.
			this.holder = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
		}
		return (SimpleDateFormat) this.holder;
	}

	public static String stackTraceOf(Exception exception) {
		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			// printStackTrace into the StringWriter gathers the whole trace, causes included, as
			// one string.
			exception.printStackTrace(pw);
			return sw.toString();
		} catch (Exception e) {
			// Never throws; on failure it returns "?" plus the message.
			return "?" + e.getMessage();
		}
	}

	public final synchronized void log(final String message) {
		// Passes no exception, so the entry's stack field is empty.
		append2(message, null);
	}

	public final synchronized void append2(String message, Exception exception) {
		try {
			// Once past 60000 chars the whole log is dropped, not trimmed, bounding memory.
			if (((StringBuilder) this.buffer).length() > 60000) {
				this.buffer = new StringBuilder();
			}
			// An entry reads time;message;stack and a newline, so a plain log of "ok" becomes the
			// time, ";ok;" and an empty stack field.
			String stack = exception != null ? stackTraceOf(exception) : "";
			((StringBuilder) this.buffer).append(dateFormat().format(new Date()))
				.append(";").append(message)
				.append(";").append(stack)
				.append("\n");
		} catch (Exception exception2) {
			// The formatting error's own trace is appended instead of the entry.
			exception2.printStackTrace();
			((StringBuilder) this.buffer).append(stackTraceOf(exception2)).append("\n");
		}
	}

	/**
	 * The file name is fixed under the activity's cache directory, and any failure, a write error
	 * included, is dropped without a trace.
	 */
	public final void saveToFile(final CustomerSupportActivity activity) {
		try {
			File dir = activity.getCacheDir();
			if (!dir.exists()) dir.mkdirs();
			// Opened in append mode and the buffer is not cleared, so saving twice writes the same
			// entries twice.
			String path = dir + "/calverel-diag.log";
			final File file = new File(path);
			if (!file.exists()) file.createNewFile();
			final FileWriter fileWriter = new FileWriter(file, true);
			String content;
			// Snapshot under the lock so concurrent appends cannot change the text mid-copy. File
			// writing stays outside the lock.
			synchronized (this) {
				((StringBuilder) this.buffer).trimToSize();
				content = ((StringBuilder) this.buffer).toString();
			}
			try {
				fileWriter.write(content);
			} finally {
				fileWriter.close();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Swallows anything log throws; Java locks are reentrant, so calling the synchronized log from
	 * here does not block.
	 */
	public final synchronized void logInfo(String message) {
		try {
			log(message);
		} catch (Exception e) {
		}
	}

	/**
	 * The tag becomes the entry's message and the exception supplies its stack field.
	 */
	public final synchronized void logError(String tag, Exception e) {
		logSafely(tag, e);
	}

	/**
	 * Any failure while logging is swallowed, so callers never see it.
	 */
	public final synchronized void logSafely(String tag, Exception e) {
		try {
			append2(tag, e);
		} catch (Exception e2) {
		}
	}
}
