/*
 * Dialog button handler that dismisses the dialog it is attached to and logs any exception from
 * the dismiss instead of letting it propagate. The activity argument is not kept, and both
 * branches of the mode switch do the same thing, so every button id gives the same result.
 */
package app.calverel.ui;

import android.app.Activity;
import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public DismissClickListener(Activity activity, int buttonId) {
        this.mode = buttonId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                try {
                    dialog.dismiss();
                } catch (Exception ex) {
                    DiagnosticLog.getInstance().logError("videotip", ex);
                }
                break;
            default:
                try {
                    dialog.dismiss();
                } catch (Exception ex) {
                    DiagnosticLog.getInstance().logError("videotip", ex);
                }
                break;
        }
    }
}
