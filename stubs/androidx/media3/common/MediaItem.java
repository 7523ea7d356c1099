// Stand-in for Media3's media item: the uri of one clip; W is the empty item.
package androidx.media3.common;

import android.net.Uri;
import j2.e0_2;
import j2.f0_2;
import j2.g0_2;
import j2.y_2;
import j2.z_2;

public class MediaItem implements Bundleable {
    public static String X, Y, Z, a0, b0, c0;

    public MediaItem(String id, MediaItem.ClippingProperties clipping, f0_2 local, e0_2 live, MediaMetadata metadata, g0_2 request) {
        // Every argument is ignored and b stays null, unlike Media3's item, which keeps the uri
        // and settings it is given.
        this.b = null;
    }

    public static final MediaItem EMPTY = new MediaItem(null);
    public final Uri b;

    public MediaItem(Uri uri) {
        this.b = uri;
    }

    // Stand-in for Media3's media item builder.
    public static class Builder {
        public Uri uri;

        public MediaItem build() {
            return new MediaItem(uri);
        }
    }

    // Stand-in (compile-only) for Media3's clipping properties.
    public static class ClippingProperties extends z_2 {
        public static ClippingProperties c0;

        public ClippingProperties(y_2 builder) {
        }
    }
}
