// Stand-in for AndroidX's ContextCompat (under R8's short name), over the Android calls.
package j1;

import android.content.Context;
import android.os.Process;

import java.util.concurrent.Executor;

public final class e_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static Executor d(Context context) {
        return context.getMainExecutor();
    }

    /** The permission that keeps a receiver to this app before API 33. */
    public static String e(Context context) {
        return context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }
}
