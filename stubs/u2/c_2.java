// Stand-in (compile-only) for Media3's asynchronous MediaCodec adapter (under R8's short name).
package u2;

import android.media.MediaCodec;
import android.os.HandlerThread;

public class c_2 {
    public c_2(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingThread, boolean synchronizeCodec) {
    }

    public static void p(c_2 adapter, Object format, Object surface, Object crypto) {
    }

    public void a() {
    }
}
