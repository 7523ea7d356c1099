/*
 * Snackbar action listener chosen by kind; kind 5 calls MainActivity's checkAndRequestPermissions
 * again, and any other kind does nothing.
 */
package base;

import android.view.View;

import com.jaldario.ap.calverel.MainActivity;

/**
 * Snackbar actions selected by kind; 5 asks MainActivity for the permissions again.
 */
public final class SnackbarActionListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public SnackbarActionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // The owner must be the MainActivity, or the cast throws ClassCastException.
            case 5:
                ((MainActivity) owner).checkAndRequestPermissions();
                return;
            default:
                return;
        }
    }
}
