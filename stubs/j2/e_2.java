// Stand-in for Media3's audio attributes; W is the default the player is given.
package j2;

public class e_2 {
    public static final e_2 W = new e_2();
}
