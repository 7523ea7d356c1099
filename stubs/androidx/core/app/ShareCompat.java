// Stand-in for androidx.core.app.ShareCompat (the parts the app calls).
package androidx.core.app;

import android.app.Activity;
import android.content.Intent;
import java.util.ArrayList;

public final class ShareCompat {

    // Stand-in for AndroidX's ShareCompat.IntentBuilder: builds the send
    // intent and starts it.
    public static final class IntentBuilder {
        public final Activity activity;
        /** The intent being built. */
        public final Intent R = new Intent(Intent.ACTION_SEND);
        /** The "to" addresses. */
        public ArrayList T;

        public IntentBuilder(Activity activity, int unused) {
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
}
