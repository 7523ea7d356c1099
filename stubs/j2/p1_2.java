// Stand-in for Media3's track selection parameters (passed to the player listener).
package j2;

public class p1_2 {
}
