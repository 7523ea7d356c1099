// Stand-in for Media3's ExoPlayer: its builder.
package androidx.media3.exoplayer;

import android.content.Context;
import q2.o_2;

/**
 * An empty class here, while Media3's ExoPlayer is an interface whose Builder has build().
 */
public final class ExoPlayer {

    // Stand-in for Media3's player builder: the factory suppliers, and whether it was built.
    public static class Builder {
        public final Context context;
        public o_2 renderersFactorySupplier;
        public o_2 mediaSourceFactorySupplier;
        public boolean buildCalled;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
