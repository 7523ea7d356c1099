package androidx.appcompat.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.calverel.ui.AutoRecordTrigger;
import app.calverel.ui.DiagnosticLog;

import com.jaldario.ap.calverel.R;

/**
 * The app's small tasks with two owners, selected by kind.
 */
public final class j_2 implements Runnable {
    public final Object a;
    public final int kind;
    public final Object b;

    public j_2(Object a, int kind, Object b) {
        this.a = a;
        this.kind = kind;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13: {
                // The trigger polls while its handler is set.
                AutoRecordTrigger trigger = (AutoRecordTrigger) a;
                AutoRecordTrigger.checkTriggers(trigger, (Context) b);
                if (trigger.handler != null) {
                    trigger.handler.postDelayed(this, 2000L);
                }
                return;
            }
            case 14:
                // The tip recommending the Google speech engine.
                try {
                    new AlertDialog.Builder((Activity) b)
                            .setMessage(R.string.speech_engine_tip)
                            .setPositiveButton(R.string.ok, (DialogInterface.OnClickListener) a)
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
