// Stand-in (compile-only) for CameraX's video output handler.
package recorder;

public class VideoOutputHandler {
    public core.TransformationInfo transformationInfo;
}
