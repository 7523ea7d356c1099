// Stand-in for AndroidX's ContextCompat, over the Android calls.
package androidx.core.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Process;

import java.util.concurrent.Executor;

public final class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static Executor getMainExecutor(Context context) {
        // Needs API 28, while AndroidX falls back to a main-looper executor before that.
        return context.getMainExecutor();
    }

    /** The permission that keeps a receiver to this app before API 33. */
    public static String obtainAndCheckReceiverPermission(Context context) {
        // Unlike AndroidX, no check that the app holds it.
        return context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }

    // Stand-in for AndroidX's API 26 receiver helper.
    public static final class Api26Impl {
        public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
            return context.registerReceiver(receiver, filter, permission, handler, flags);
        }
    }

    // Stand-in for AndroidX's API 33 receiver helper.
    public static final class Api33Impl {
        public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
            return context.registerReceiver(receiver, filter, permission, handler, flags);
        }
    }
}
