// Stand-in for AppCompatActivity with its support action bar methods.
package base;

import actionbar.ActionBar;

import androidx.appcompat.widget.Toolbar;

public class BaseActivity extends e.n_2 {

    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    public void setSupportActionBar(Toolbar toolbar) {
        p(toolbar);
    }
}
