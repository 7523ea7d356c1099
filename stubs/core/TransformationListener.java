// Stand-in (compile-only) for CameraX's transformation info listener.
package core;

public interface TransformationListener {
    void applyRotation(TransformationInfo info);
}
