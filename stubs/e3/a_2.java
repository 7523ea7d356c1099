// Stand-in for Media3's debug text updater: a player listener and a Runnable writing the player's state.
package e3;

import android.widget.TextView;

public class a_2 implements j2.y0_2, Runnable {
    public final t2.f0_2 helper;

    public a_2(t2.f0_2 helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        q2.f0_2 player = (q2.f0_2) helper.b;
        ((TextView) helper.c).setText("playWhenReady:" + player.B() + " item:" + player.u());
    }
}
