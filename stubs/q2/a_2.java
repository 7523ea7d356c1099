// Stand-in (compile-only) for Media3's becoming-noisy receiver (under R8's short name).
package q2;

public class a_2 extends android.content.BroadcastReceiver {
    public a_2(Object owner, android.os.Handler handler, b0_2 listener) {
    }

    public void onReceive(android.content.Context context, android.content.Intent intent) {
    }
}
