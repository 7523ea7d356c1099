// Stand-in for AppCompat's ActionBar as BaseActivity hands it out.
package androidx.appcompat.app;

public final class ActionBar extends a0.g_2 {

    public ActionBar(android.app.ActionBar bar) {
        super(bar);
    }

    public void setHomeAsUpIndicator(int icon) {
        a0(icon);
    }

    public void setDisplayHomeAsUpEnabled(boolean homeAsUp) {
        Z(homeAsUp);
    }
}
