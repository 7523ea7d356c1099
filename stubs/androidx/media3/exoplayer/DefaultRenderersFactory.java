// Stand-in for Media3's default renderers factory and its extension renderer mode.
package androidx.media3.exoplayer;

import android.content.Context;

/**
 * Creates no renderers, unlike Media3's factory.
 */
public class DefaultRenderersFactory {
    public static final int EXTENSION_RENDERER_MODE_ON = 1;
    public static final int EXTENSION_RENDERER_MODE_PREFER = 2;

    public final Context a;
    public int extensionRendererMode;

    public DefaultRenderersFactory(Context context) {
        this.a = context;
    }
}
