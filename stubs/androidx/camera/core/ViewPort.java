// Stand-in for CameraX's ViewPort.
package androidx.camera.core;

import android.util.Rational;

public final class ViewPort {
    public final int scaleType;
    public final Rational aspectRatio;
    public final int rotation;
    public final int layoutDirection;

    public ViewPort(int scaleType, Rational aspectRatio, int rotation, int layoutDirection) {
        this.scaleType = scaleType;
        this.aspectRatio = aspectRatio;
        this.rotation = rotation;
        this.layoutDirection = layoutDirection;
    }
}
