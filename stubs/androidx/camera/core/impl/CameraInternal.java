// Stand-in for CameraX's Camera: a bound camera of the stand-in device.
package androidx.camera.core.impl;

import androidx.camera.core.CameraInfo;

/**
 * A class here; CameraX's CameraInternal is an interface.
 */
public final class CameraInternal {
    public final CameraInfo info;

    public CameraInternal(CameraInfo info) {
        this.info = info;
    }

    public CameraInfo f() {
        return info;
    }
}
