// Stand-in for CameraX's capture type (under R8's short name).
package w;

public enum e2_2 {
    VIDEO_CAPTURE
}
