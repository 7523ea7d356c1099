// Stand-in for Media3's audio attributes; W is the default the player is given.
package androidx.media3.common;

public class AudioAttributes {
    public static final AudioAttributes DEFAULT = new AudioAttributes();
}
