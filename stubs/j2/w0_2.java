// Stand-in for Media3's playback parameters (passed to the player listener).
package j2;

public class w0_2 {
}
