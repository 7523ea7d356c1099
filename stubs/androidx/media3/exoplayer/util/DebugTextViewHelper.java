// Stand-in for Media3's debug text view helper: once started, its updater writes the player's state
// to the text view.
package androidx.media3.exoplayer.util;

import android.widget.TextView;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayerImpl;

public class DebugTextViewHelper {
    public boolean started;
    public final ExoPlayerImpl player;
    public final TextView textView;
    public final DebugTextViewHelper.Updater updater;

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
            ExoPlayerImpl player = helper.player;
            // Writes once and posts nothing again, unlike Media3's updater, which refreshes every
            // second while started.
            helper.textView.setText("playWhenReady:" + player.getPlayWhenReady() + " item:" + player.getCurrentMediaItemIndex());
        }
    }
}
