/*
 * Supplies a constructor found by reflection, letting each lookup failure propagate as a checked
 * exception.
 */
package app.bundle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface ConstructorSupplier {
    Constructor getExtractorConstructor()
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
