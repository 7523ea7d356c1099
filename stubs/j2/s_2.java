// Stand-in (compile-only) for Media3's format builder.
package j2;

import java.util.List;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.PlaybackException;

public class s_2 {
    public String a, b, c, h, j, k;
    /**
     * These start at zero here; Media3's builder defaults most to NO_VALUE.
     */
    public int d, e, f, g, l, p, q, s, v, x, y, z, A, B, C, E, F, G;
    public PlaybackException i;
    public List m;
    public DrmInitData n;
    public long o;
    public float r, t;
    public byte[] u;
    public l_2 w;
}
