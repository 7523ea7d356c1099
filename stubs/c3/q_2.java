// Stand-in (compile-only) for Media3's DefaultTrackSelector (under R8's short name).
package c3;

public class q_2 {
    public static c7.e1_2 j;
}
