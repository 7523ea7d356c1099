// Stand-in for AndroidX's ShareCompat.IntentBuilder (under R8's short name): builds the send
// intent and starts it.
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public final class h4_2 {
    public final Activity activity;
    /** The intent being built. */
    public final Intent R = new Intent(Intent.ACTION_SEND);
    /** The "to" addresses. */
    public ArrayList T;

    public h4_2(Activity activity, int unused) {
        this.activity = activity;
    }

    /** Starts the intent. */
    public void b() {
        if (T != null) {
            R.putExtra(Intent.EXTRA_EMAIL, (String[]) T.toArray(new String[0]));
        }
        activity.startActivity(R);
    }
}
