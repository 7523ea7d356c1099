// Stand-in for AndroidX's permission helpers (ContextCompat/ActivityCompat): the Android calls.
package androidx.core.app;

import android.app.Activity;
import android.content.Context;

public final class ActivityCompat {

    public static int checkPermission(Context ctx, String permission) {
        return ctx.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23, while AndroidX's version answers older devices itself.
        activity.requestPermissions(permissions, requestCode);
    }
}
