/*
 * Wires the settings screens' three-button bottom bar: each button is checked only if its id
 * equals the given one, and the rest start their matching settings screen. A missing or
 * non-Checkable button stops the setup there with a logged error, leaving later buttons untouched.
 */
package buttons;

import android.app.Activity;
import android.content.Intent;
import android.widget.Checkable;
import android.view.View;

import app.calverel.ui.DiagnosticLog;

import com.jaldario.ap.calverel.CameraSettingsActivity;
import com.jaldario.ap.calverel.CustomerSupportActivity;
import com.jaldario.ap.calverel.R;
import com.jaldario.ap.calverel.SpeechSettingsActivity;

/**
 * The settings screens' bottom bar: the given button shows selected, the others open their screen.
 */
public final class ButtonHelper {

    public static void setup(final Activity activity, int selectedId) {
        try {
            int[] ids = {R.id.cameraSettingsButton, R.id.speechSettingsButton, R.id.customerSupportButton};
            // Parallel to ids: index i of both arrays belongs to the same button, so they must
            // keep the same order and length.
            Class[] screens = {CameraSettingsActivity.class, SpeechSettingsActivity.class, CustomerSupportActivity.class};
            for (int i = 0; i < ids.length; i++) {
                View button = activity.findViewById(ids[i]);
                ((Checkable) button).setChecked(ids[i] == selectedId);
                // The selected button gets no listener, so tapping it starts nothing.
                if (ids[i] != selectedId) {
                    final Class screen = screens[i];
                    // screen is copied into a final local so that each lambda keeps its own class.
                    button.setOnClickListener(v -> activity.startActivity(new Intent(activity, screen)));
                }
            }
        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("bottom bar", e);
        }
    }
}
