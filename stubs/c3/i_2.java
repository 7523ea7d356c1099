// Stand-in (compile-only) for Media3's DefaultTrackSelector.Parameters (under R8's short name).
package c3;

public class i_2 {
    public int Y;
    public int Z;
    public boolean a0_3;
}
