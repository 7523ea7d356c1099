// Stand-in for Media3's C: the constants the app names.
package androidx.media3.common;

public final class C {
    /** A time or position that is not set. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int TRACK_TYPE_AUDIO = 1;
    public static final int TRACK_TYPE_VIDEO = 2;
}
