// Stand-in (compile-only) for Media3's BundleableUtil.
package androidx.media3.common.util;

import androidx.media3.common.Bundleable;

public final class BundleableUtil {
    public static c7.f1_2 fromBundleList(Bundleable.Creator creator, java.util.List bundles) {
        // Always null, unlike Media3, which builds a list.
        return null;
    }
}
