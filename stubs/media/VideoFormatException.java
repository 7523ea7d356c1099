// Stand-in (compile-only) for Media3's VideoFrameProcessingException.
package media;

public class VideoFormatException extends Exception {
}
