// Stand-in (compile-only) for CameraX's AudioSource.
package audio;

public class AudioSourceHandle {
    public java.util.concurrent.Executor executor;
}
