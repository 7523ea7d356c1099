// Stand-in (compile-only) for CameraX's AudioSource state.
package audio;

public class AudioSource {
    public Object state;
    public java.util.concurrent.Executor callbackExecutor;
    public model.AppConfig callback;
}
