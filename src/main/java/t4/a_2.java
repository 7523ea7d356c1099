package t4;

import android.content.DialogInterface;

/**
 * Dialog button handlers selected by kind; 27 closes the speech engine tip.
 */
public final class a_2 implements DialogInterface.OnClickListener {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
