// Stand-in for AppCompatActivity with its support action bar methods under other names.
package compat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import appbar.SupportBar;

public class CompatActivity extends AppCompatActivity {

    public SupportBar getSupportBar() {
        return getActionBar() == null ? null : new SupportBar(getActionBar());
    }

    public void setSupportBar(Toolbar toolbar) {
        p(toolbar);
    }
}
