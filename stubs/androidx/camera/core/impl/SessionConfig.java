// Stand-in for CameraX's SessionConfig: its nested types the code uses.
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
