// Stand-in (compile-only) for Media3's load error event.
package loading;

public class LoadErrorEvent {
    public int windowIndex;
    public source.PeriodId periodId;
}
