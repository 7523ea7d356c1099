// Stand-in for AppCompat's ActionBar as CompatActivity hands it out.
package appbar;

public final class SupportBar extends a0.g_2 {

    public SupportBar(android.app.ActionBar bar) {
        super(bar);
    }

    public void setIcon(int icon) {
        a0(icon);
    }

    public void setHomeAsUpEnabled(boolean homeAsUp) {
        Z(homeAsUp);
    }
}
