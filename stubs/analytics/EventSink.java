// Stand-in (compile-only) for Media3's AnalyticsCollector.
package analytics;

public interface EventSink {
}
