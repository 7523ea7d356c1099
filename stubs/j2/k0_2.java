// Stand-in for Media3's media item: the uri of one clip; W is the empty item.
package j2;

import android.net.Uri;

public class k0_2 {
    public static final k0_2 W = new k0_2(null);
    public final Uri b;

    public k0_2(Uri uri) {
        this.b = uri;
    }
}
