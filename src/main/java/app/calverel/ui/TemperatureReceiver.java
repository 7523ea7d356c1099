/*
 * Handles broadcasts for LiveActivity according to mode. Mode 0 reads the battery temperature and
 * switches lowFpsMode with hysteresis. It resets recording state on each switch and speaks a
 * notice on entering that mode. Any other mode marks an emergency recording.
 */
package app.calverel.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import camera.internal.TextToSpeechEngine;

import com.jaldario.ap.calverel.LiveActivity;
import com.jaldario.ap.calverel.R;

public final class TemperatureReceiver extends BroadcastReceiver {
	public final int mode;
	public final LiveActivity activity;

	public TemperatureReceiver(LiveActivity activity, int mode) {
		super();
		this.mode = mode;
		this.activity = activity;
	}

	@Override public final void onReceive(
		Context ctx,
		Intent intent
	) {
		final LiveActivity activity = this.activity;
		switch (mode) {
			case 0: {
				try {
					int temp = intent.getIntExtra("temperature", 0);
					// The extra is in tenths of a degree Celsius, so 485 becomes 48.5; a missing
					// extra gives 0.
					float temperature = temp / 10.0f;
					TextToSpeechEngine tts = activity.tts;
					// Entering needs more than 48 degrees and leaving needs less than 42, so
					// readings from 42 to 48 keep the current mode.
					if (!activity.lowFpsMode && temperature > 48.0f) {
						activity.lowFpsMode = true;
						activity.resetRecordingState();
						if (activity.tts != null) {
							TextToSpeechEngine ttsCopy = activity.tts;
							ttsCopy.enqueue(activity.getString(R.string.thermal_video_quality_chip_text));
						}
					} else if (activity.lowFpsMode && temperature < 42.0f) {
						activity.lowFpsMode = false;
						activity.resetRecordingState();
					}
				} catch (Exception ex) {
					synchronized (DiagnosticLog.getInstance()) {
						return;
					}
				}
			}
			break;
			default:
				activity.markEmergencyRecording();
				break;
		}
	}
}
