/*
 * Click listener chosen by kind; kind 7 shows TipDialog for the camera settings screen held as
 * owner, and other kinds do nothing.
 */
package listeners;

import android.view.View;

import com.jaldario.ap.calverel.CameraSettingsActivity;

import tips.TipDialog;

/**
 * Click handlers selected by kind; 7 shows the recordings tip on the camera settings screen.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 7:
                // owner must be a CameraSettingsActivity, or the cast throws.
                TipDialog.show((CameraSettingsActivity) owner);
                return;
            default:
                return;
        }
    }
}
