// Stand-in for Media3's debug text view helper: a started (a) updater d writes player b's state to TextView c.
package androidx.media3.exoplayer.util;

import android.widget.TextView;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayerImpl;

public class DebugTextViewHelper {
    public boolean started;
    public final Object player;
    public final Object textView;
    public final Object updater;

    public DebugTextViewHelper(ExoPlayerImpl player, TextView textView) {
        this.player = player;
        this.textView = textView;
        this.updater = new DebugTextViewHelper.Updater(this);
    }

    // Stand-in for Media3's debug text updater: a player listener and a Runnable writing the player's state.
    public static class Updater implements Player.Listener, Runnable {
        public final DebugTextViewHelper helper;

        public Updater(DebugTextViewHelper helper) {
            this.helper = helper;
        }

        @Override
        public void run() {
            ExoPlayerImpl player = (ExoPlayerImpl) helper.player;
            ((TextView) helper.textView).setText("playWhenReady:" + player.getPlayWhenReady() + " item:" + player.getCurrentMediaItemIndex());
        }
    }
}
