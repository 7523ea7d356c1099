// Stand-in (compile-only) for CameraX's audio encoder controller.
package audio;

public class AudioController {
    public encoder.StateObservable observable;
}
