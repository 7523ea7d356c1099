// Stand-in (compile-only) for CameraX's ImageReaderProxy.
package androidx.camera.core.impl;

import android.view.Surface;

import java.util.concurrent.Executor;
import androidx.camera.core.ImageProxy;

public interface ImageReaderProxy {
    int m();

    int l();

    ImageProxy o();

    ImageProxy j();

    Surface g();

    int c();

    int d();

    void close();

    void p(ImageReaderProxy.OnImageAvailableListener listener, Executor executor);

    void r();

    // Stand-in (compile-only) for CameraX's ImageReaderProxy.OnImageAvailableListener.
    public interface OnImageAvailableListener {
    }
}
