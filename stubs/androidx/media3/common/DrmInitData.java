// Stand-in (compile-only) for Media3's DRM init data.
package androidx.media3.common;

public class DrmInitData {
}
