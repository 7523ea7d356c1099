// Stand-in for Media3's available player commands (passed to the player listener).
package j2;

public class x0_2 {
}
