// Stand-in (compile-only) for Media3's load error listener.
package loading;

public interface LoadErrorListener {
    void onLoadError(int windowIndex, source.PeriodId periodId, Exception error);
}
