// Stand-in (compile-only) for Media3's MediaSourceEventListener.
package source;

public interface SourceListener {
    void onLoadEvent(int windowIndex, PeriodId periodId, LoadInfo info);
}
