// Stand-in for AndroidX's ViewModelProvider: the factory makes the view model.
package androidx.lifecycle;

import android.app.Application;

public final class ViewModelProvider {
    public final Object owner;
    public final AndroidViewModelFactory factory;

    public ViewModelProvider(Object owner, AndroidViewModelFactory factory) {
        this.owner = owner;
        this.factory = factory;
    }

    /** The view model of the class, made by the factory. */
    public <T> T get(Class<T> cls) {
        // A new view model on every call, while AndroidX keeps one per owner and class in its
        // store.
        return cls.cast(factory.create(cls));
    }

    // Stand-in for AndroidX's AndroidViewModelFactory: makes a view model
    // through its (Application) constructor.
    public static final class AndroidViewModelFactory {
        public static AndroidViewModelFactory sInstance;

        public final Application application;

        public AndroidViewModelFactory(Application application) {
            this.application = application;
        }

        public Object create(Class cls) {
            try {
                return cls.getConstructor(Application.class).newInstance(application);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + cls, e);
            }
        }
    }
}
