// Stand-in (compile-only) for CameraX's SessionConfig.Builder (under R8's short name).
package w;

public class p1_2 {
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
