// Stand-in for CameraX's CameraFilter interface.
package androidx.camera.core;

import java.util.List;
import androidx.camera.core.impl.Identifier;

public interface CameraFilter {
    /** The default filter identifier. */
    Identifier DEFAULT_ID = new Identifier();

    /** Keeps the cameras (CameraInfo) that pass the filter, in order. */
    List filter(List cameras);

    /**
     * Abstract here; CameraX's default returns DEFAULT_ID.
     */
    Identifier getIdentifier();
}
