// Stand-in for Media3's text cue group (passed to the player listener).
package l2;

public class c_2 {
}
