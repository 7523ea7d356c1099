// Stand-in for AppCompatActivity with its support action bar methods under other names.
package compat;

import androidx.appcompat.widget.Toolbar;

import appbar.SupportBar;

public class CompatActivity extends e.n_2 {

    public SupportBar getSupportBar() {
        return getActionBar() == null ? null : new SupportBar(getActionBar());
    }

    public void setSupportBar(Toolbar toolbar) {
        p(toolbar);
    }
}
