// Stand-in for Media3's PlaybackException: the error code of a playback error.
package androidx.media3.common;

public class PlaybackException extends Exception {
    public static final int ERROR_CODE_BEHIND_LIVE_WINDOW = 1002;
    public static final int ERROR_CODE_IO_FILE_NOT_FOUND = 2005;

    public final int errorCode;

    /**
     * No cause is kept, unlike Media3's constructor, which also takes one.
     */
    public PlaybackException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
