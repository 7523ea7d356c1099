// Stand-in (compile-only) for Media3's BundleableUtil.
package androidx.media3.common.util;

public final class BundleableUtil {
    public static c7.f1_2 fromBundleList(j2.i_2 creator, java.util.List bundles) {
        return null;
    }
}
