/*
 * Dialog button listener holding a kind number; every click dismisses the dialog, whatever the
 * kind or the button.
 */
package app.calverel.ui;

import android.content.DialogInterface;

/**
 * Dialog button handlers selected by kind; 27 closes the speech engine tip.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
