// Stand-in for AndroidX's MutableLiveData: a value posted to the main
// looper and handed to its observers there, while their activity is not destroyed.
package androidx.lifecycle;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class MutableLiveData {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList owners = new ArrayList();
    public final ArrayList observers = new ArrayList();
    public Object value;
    public boolean set;

    public MutableLiveData() {
    }

    /**
     * The initial value is dropped, while AndroidX's constructor sets it.
     */
    public MutableLiveData(Object value) {
    }

    public void f(Object observer) {
    }

    public void i(Object observer) {
    }

    /** Observes; a value already set is handed over too. */
    public final void observe(Activity owner, Observer observer) {
        owners.add(owner);
        observers.add(observer);
        if (set) handler.post(() -> deliver(owner, observer));
    }

    /** Posts a value to the main looper. */
    public final void postValue(Object newValue) {
        // Each post runs, while AndroidX delivers only the last of quick posts.
        handler.post(() -> {
            value = newValue;
            set = true;
            for (int i = 0; i < observers.size(); i++) {
                deliver((Activity) owners.get(i), (Observer) observers.get(i));
            }
        });
    }

    public final void deliver(Activity owner, Observer observer) {
        if (!owner.isDestroyed()) observer.X(value);
    }
}
