// Stand-in (compile-only) for CameraX's exposure state holder.
package camera.internal;

public class ExposureStateHolder {
    public final Object lock = new Object();
    public int index;

    public ExposureStateHolder(p.r_2 characteristics) {
    }
}
