package app.calverel.ui;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldario.ap.calverel.LiveActivity;
import com.jaldario.ap.calverel.MainActivity;
import com.jaldario.ap.calverel.PlaybackActivity;
import com.jaldario.ap.calverel.R;

/**
 * Runnables for LiveActivity, MainActivity and PlaybackActivity, selected by kind.
 */
public final class ActionTask implements Runnable {
	public final int kind;
	public final Object owner;
	public final java.io.Serializable payload;

	public ActionTask(int kind, java.io.Serializable payload, Object owner) {
		this.kind = kind;
		this.owner = owner;
		this.payload = payload;
	}

	/**
	 * owner and payload depend on kind. 0 takes a LiveActivity and an activity Class. 1 takes an
	 * AppTask whose owner is a MainActivity, plus an Exception. Any other kind takes such an AppTask holding a
	 * PlaybackActivity, plus a String. Kinds 0 and 1 log a failure; the default lets it propagate.
	 */
	@Override public final void run() {
		switch (kind) {
			case 0:
				try {
					Intent intent = new Intent((LiveActivity) owner, (Class<?>) payload);
					((LiveActivity) owner).startActivity(intent);
				} catch (Exception exception) {
					DiagnosticLog.getInstance().logSafely("go", exception);
				}
				break;
			case 1:
				try {
					Exception error = (Exception) payload;
					Toast.makeText((MainActivity) ((AppTask) owner).owner, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
					((MainActivity) ((AppTask) owner).owner).finish();
				} catch (Exception ex) {
					DiagnosticLog.getInstance().logError("movefwd", ex);
				}
				break;
			default:
				((TextView) ((PlaybackActivity) ((AppTask) owner).owner).findViewById(R.id.debug_text_view)).setText((String) payload);
				break;
		}
	}
}
