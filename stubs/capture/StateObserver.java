// Stand-in (compile-only) for CameraX's state observer.
package capture;

public interface StateObserver {
}
