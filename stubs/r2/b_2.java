// Stand-in (compile-only) for Media3's AnalyticsListener.EventTime (under R8's short name).
package r2;

public class b_2 {
}
