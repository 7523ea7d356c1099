// Stand-in for CameraX's ViewPort (under R8's short name).
package u;

import android.util.Rational;

public final class h1_2 {
    public final int scaleType;
    public final Rational aspectRatio;
    public final int rotation;
    public final int layoutDirection;

    public h1_2(int scaleType, Rational aspectRatio, int rotation, int layoutDirection) {
        this.scaleType = scaleType;
        this.aspectRatio = aspectRatio;
        this.rotation = rotation;
        this.layoutDirection = layoutDirection;
    }
}
