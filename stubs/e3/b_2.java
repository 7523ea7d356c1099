// Stand-in for Media3's event logger: logs the player's state changes and errors.
package e3;

import android.util.Log;

public class b_2 implements j2.y0_2 {
    @Override
    public void e(int playbackState) {
        Log.d("EventLogger", "state " + playbackState);
    }

    @Override
    public void l(q2.m_2 error) {
        Log.e("EventLogger", "playerFailed", error);
    }
}
