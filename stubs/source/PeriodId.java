// Stand-in (compile-only) for Media3's MediaPeriodId.
package source;

public class PeriodId {
}
