// Stand-in for Media3's video size (passed to the player listener).
package j2;

public class u1_2 {
    public int Q;
}
