// Stand-in (compile-only) for Media3's VideoSink.VideoSinkException.
package video;

public class VideoSinkException extends Exception {
    public VideoSinkException(Throwable cause) {
    }
}
