// Stand-in (compile-only) for Media3's AnalyticsListener.EventTime.
package analytics;

public class EventTime {
}
