// Stand-in for Media3's text cue group (passed to the player listener).
package androidx.media3.common.text;

public class CueGroup {
}
