// Stand-in (compile-only) for Media3's DRM configuration builder.
package j2;

import android.net.Uri;
import java.util.UUID;

public class b0_2 {
    public Uri b;
    public c7.q0_2 c;
    public boolean d, e, f;
    public c7.n0_2 g;
    public byte[] h;

    public b0_2(UUID uuid) {
    }
}
