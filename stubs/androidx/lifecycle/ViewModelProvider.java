// Stand-in for androidx.lifecycle.ViewModelProvider (the parts the app calls).
package androidx.lifecycle;

import android.app.Application;

public final class ViewModelProvider {

    // Stand-in for AndroidX's AndroidViewModelFactory: makes a view model
    // through its (Application) constructor.
    public static final class AndroidViewModelFactory {
        public static AndroidViewModelFactory sInstance;

        public final Application application;

        public AndroidViewModelFactory(Application application) {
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
}
