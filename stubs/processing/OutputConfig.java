// Stand-in (compile-only) for CameraX's surface processor OutConfig.
package processing;

public class OutputConfig {
    public int rotationDegrees;
    public boolean mirroring;
}
