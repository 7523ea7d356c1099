// Stand-in for Media3's playback exception; Q is the error code (e.g. 2005 file not found).
package androidx.media3.exoplayer;

public class ExoPlaybackException extends Exception {
    public final int errorCode;

    public ExoPlaybackException(int code, String message) {
        super(message);
        this.errorCode = code;
    }
}
