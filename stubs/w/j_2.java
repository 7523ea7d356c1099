// Stand-in for CameraX's VideoCapture config option keys (under R8's short name).
package w;

public interface j_2 {
    /** The video output (the recorder). */
    String e = "videoCapture.videoOutput";
}
