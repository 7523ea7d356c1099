// Stand-in for CameraX's UseCaseGroup: use cases and the viewport they share.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.List;

public final class UseCaseGroup {
    public final List useCases;
    public final ViewPort viewPort;

    public UseCaseGroup(List useCases, ViewPort viewPort) {
        this.useCases = useCases;
        this.viewPort = viewPort;
    }

    // Stand-in for CameraX's UseCaseGroup builder: a viewport and use cases.
    public static final class Builder {
        public ViewPort viewPort;
        public final ArrayList useCases = new ArrayList();

        /**
         * No empty check here; CameraX's build throws without use cases.
         */
        public UseCaseGroup build() {
            return new UseCaseGroup(new ArrayList(useCases), viewPort);
        }
    }
}
