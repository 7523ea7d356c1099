// Stand-in (compile-only) for CameraX's TagBundle.
package androidx.camera.core.impl;

public class TagBundle {
    public Object a(String key) {
        return null;
    }
}
