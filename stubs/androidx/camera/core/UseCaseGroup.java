// Stand-in for androidx.camera.core.UseCaseGroup (the parts the app calls).
package androidx.camera.core;

import java.util.ArrayList;

public final class UseCaseGroup {

    // Stand-in for CameraX's UseCaseGroup builder: a viewport and use cases.
    public static final class Builder {
        public ViewPort viewPort;
        public final ArrayList useCases = new ArrayList();

        /** The group: use cases in R, viewport in S. */
        public m5.t_2 build() {
            return new m5.t_2(new ArrayList(useCases), viewPort);
        }
    }
}
