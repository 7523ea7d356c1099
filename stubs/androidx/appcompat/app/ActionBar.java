// Stand-in for AppCompat's ActionBar, over the framework action bar.
package androidx.appcompat.app;

/**
 * A final wrapper here; AppCompat's ActionBar is abstract.
 */
public final class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setHomeAsUpIndicator(int icon) {
        bar.setHomeAsUpIndicator(icon);
    }

    public void setDisplayHomeAsUpEnabled(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void show() {
        bar.show();
    }
}
