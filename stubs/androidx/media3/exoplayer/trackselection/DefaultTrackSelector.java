// Stand-in (compile-only) for Media3's DefaultTrackSelector.
package androidx.media3.exoplayer.trackselection;

import com.google.common.collect.Ordering;

public class DefaultTrackSelector {
    public static Ordering j;
}
