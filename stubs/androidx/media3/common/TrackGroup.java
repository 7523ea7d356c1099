// Stand-in (compile-only) for Media3's TrackGroup.
package androidx.media3.common;

import j2.t_2;

public class TrackGroup {
    public int Q;
    public t_2[] T;
}
