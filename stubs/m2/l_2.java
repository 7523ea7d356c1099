// Stand-in (compile-only) for Media3's ListenerSet.IterationFinishedEvent (under R8's short name).
package m2;

import androidx.media3.common.FlagSet;

public interface l_2 {
    void d(Object listener, FlagSet flags);
}
