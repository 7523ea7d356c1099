// Stand-in (compile-only) for Media3's TrackGroup (under R8's short name).
package j2;

public class k1_2 {
    public int Q;
    public t_2[] T;
}
