// Stand-in for Media3's playlist metadata value (passed to the player listener).
package j2;

public class p0_2 {
}
