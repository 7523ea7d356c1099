// Stand-in for AndroidX's ShareCompat: its nested types the code uses.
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
        public final Intent intent = new Intent(Intent.ACTION_SEND);
        /** The "to" addresses. */
        public ArrayList toAddresses;

        public IntentBuilder(Activity activity, int unused) {
            this.activity = activity;
        }

        /** Starts the intent. */
        public void startChooser() {
            if (toAddresses != null) {
                intent.putExtra(Intent.EXTRA_EMAIL, (String[]) toAddresses.toArray(new String[0]));
            }
            // Starts the send intent directly, while AndroidX wraps it in Intent.createChooser
            // first.
            activity.startActivity(intent);
        }
    }
}
