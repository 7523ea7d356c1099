// Stand-in for androidx.media3.exoplayer.ExoPlayer (the parts the app calls).
package androidx.media3.exoplayer;

import android.content.Context;
import q2.o_2;

public final class ExoPlayer {

    // Stand-in for Media3's player builder: c and d the factory suppliers, t set once built.
    public static class Builder {
        public final Context a;
        public o_2 c;
        public o_2 d;
        public boolean t;

        public Builder(Context context) {
            this.a = context;
        }
    }
}
