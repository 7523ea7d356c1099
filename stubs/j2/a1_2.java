// Stand-in for Media3's player position info (passed to the player listener).
package j2;

public class a1_2 {
}
