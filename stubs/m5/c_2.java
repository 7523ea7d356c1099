// Stand-in (compile-only) for Media3's AnalyticsListener.Events (under R8's short name).
package m5;

public class c_2 {
    public c_2(j2.r_2 flags, Object times) {
    }
}
