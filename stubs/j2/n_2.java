// Stand-in for Media3's device info (passed to the player listener).
package j2;

public class n_2 {
}
