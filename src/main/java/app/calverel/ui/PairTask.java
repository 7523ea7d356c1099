/*
 * Runnable holding two objects whose meaning depends on kind. Kind 13 polls an AutoRecordTrigger
 * against a context and reposts itself every 2 s; kind 14 shows the speech engine tip in the
 * activity held in second, with first as the OK listener. Other kinds do nothing.
 */
package app.calverel.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jaldario.ap.calverel.R;

/**
 * The app's small tasks with two owners, selected by kind.
 */
public final class PairTask implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public PairTask(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13: {
                // The trigger polls while its handler is set.
                AutoRecordTrigger trigger = (AutoRecordTrigger) first;
                AutoRecordTrigger.checkTriggers(trigger, (Context) second);
                // Checked after each poll, so clearing the handler ends the 2000 ms loop; a poll
                // that throws also ends it, since nothing here catches.
                if (trigger.handler != null) {
                    trigger.handler.postDelayed(this, 2000L);
                }
                return;
            }
            case 14:
                // The tip recommending the Google speech engine.
                try {
                    // DiagnosticLog posts this kind with runOnUiThread, so the dialog is built on
                    // the UI thread; a failure to show it is logged.
                    new AlertDialog.Builder((Activity) second)
                            .setMessage(R.string.speech_engine_tip)
                            .setPositiveButton(R.string.ok, (DialogInterface.OnClickListener) first)
                            .show();
                } catch (Exception e) {
                    DiagnosticLog.getInstance().logError("engine tip", e);
                }
                return;
            default:
                return;
        }
    }
}
