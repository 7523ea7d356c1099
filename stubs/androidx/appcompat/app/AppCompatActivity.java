// Stand-in for AppCompat's AppCompatActivity: a plain Activity
// whose Toolbar becomes the framework action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** The action bar, or null when the window has none. */
    public a0.g_2 n() {
        return getActionBar() == null ? null : new a0.g_2(getActionBar());
    }

    /** Makes the toolbar the action bar. */
    public void p(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
