// Stand-in for Media3's media metadata (passed to the player listener).
package j2;

public class n0_2 {
}
