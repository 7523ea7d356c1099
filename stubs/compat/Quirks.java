// Stand-in (compile-only) for CameraX's Quirks.
package compat;

public class Quirks {
    public boolean contains(Class quirk) {
        return false;
    }

    public Object get(Class quirk) {
        return null;
    }
}
