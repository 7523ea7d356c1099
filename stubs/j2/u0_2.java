// Stand-in for Media3's timeline (passed to the player listener).
package j2;

public class u0_2 {
}
