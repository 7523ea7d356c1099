// Stand-in for androidx.camera.core.impl.SessionConfig (the parts the app calls).
package androidx.camera.core.impl;

public final class SessionConfig {

    // Stand-in (compile-only) for CameraX's SessionConfig.Builder.
    public static class Builder {
        public CaptureBuilder b;

        public static class CaptureBuilder {
            public TagBundle g;

            public void b(Object callback) {
            }
        }

        public static class TagBundle {
            public java.util.Map a;
        }
    }
}
