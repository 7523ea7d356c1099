// Stand-in for AndroidX's AndroidViewModelFactory (under R8's short name): makes a view model
// through its (Application) constructor.
package androidx.lifecycle;

import android.app.Application;

public final class s0_2 {
    public static s0_2 U;

    public final Application application;

    public s0_2(Application application) {
        this.application = application;
    }

    public Object a(Class cls) {
        try {
            return cls.getConstructor(Application.class).newInstance(application);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        }
    }
}
