// Stand-in for Media3's debug text view helper: a started (a) updater d writes player b's state to TextView c.
package androidx.media3.exoplayer.util;

import android.widget.TextView;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayerImpl;

public class DebugTextViewHelper {
    public boolean a;
    public final Object b;
    public final Object c;
    public final Object d;

    public DebugTextViewHelper(ExoPlayerImpl player, TextView textView) {
        this.b = player;
        this.c = textView;
        this.d = new DebugTextViewHelper.Updater(this);
    }

    // Stand-in for Media3's debug text updater: a player listener and a Runnable writing the player's state.
    public static class Updater implements Player.Listener, Runnable {
        public final DebugTextViewHelper helper;

        public Updater(DebugTextViewHelper helper) {
            this.helper = helper;
        }

        @Override
        public void run() {
            ExoPlayerImpl player = (ExoPlayerImpl) helper.b;
            ((TextView) helper.c).setText("playWhenReady:" + player.B() + " item:" + player.u());
        }
    }
}
