// Stand-in for Media3's timeline (passed to the player listener).
package androidx.media3.common;

/**
 * Has no windows or periods, unlike Media3's Timeline.
 */
public class Timeline {
}
