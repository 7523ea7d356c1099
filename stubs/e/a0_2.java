// Stand-in for AndroidX's picture-in-picture API helpers (under R8's short name), over the
// Android calls.
package e;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

public final class a0_2 {
    /** Before the actions are built: nothing to prepare here. */
    public static void q() {
    }

    /** After the actions are built: nothing to finish here. */
    public static void B() {
    }

    public static RemoteAction g(Icon icon, CharSequence title, CharSequence description, PendingIntent intent) {
        return new RemoteAction(icon, title, description, intent);
    }

    public static PictureInPictureParams.Builder c() {
        return new PictureInPictureParams.Builder();
    }

    public static boolean y(Activity activity, PictureInPictureParams params) {
        return activity.enterPictureInPictureMode(params);
    }
}
