// Stand-in (compile-only) for Media3's ListenerSet.IterationFinishedEvent (under R8's short name).
package m2;

public interface l_2 {
    void d(Object listener, j2.r_2 flags);
}
