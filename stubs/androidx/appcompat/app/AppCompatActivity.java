// Stand-in for AppCompat's AppCompatActivity: a plain Activity
// whose Toolbar becomes the framework action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

/**
 * Extends Activity here; AppCompat's extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {

    /** The action bar, or null when the window has none. */
    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    /** Makes the toolbar the action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
