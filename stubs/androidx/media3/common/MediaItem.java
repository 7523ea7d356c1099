// Stand-in for Media3's media item: the uri of one clip; W is the empty item.
package androidx.media3.common;

import android.net.Uri;
import j2.a0_2;
import j2.e0_2;
import j2.f0_2;
import j2.g0_2;
import j2.j_2;

public class MediaItem implements j_2 {
    public static String X, Y, Z, a0, b0, c0;

    public MediaItem(String id, a0_2 clipping, f0_2 local, e0_2 live, MediaMetadata metadata, g0_2 request) {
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
}
