// Stand-in (compile-only) for CameraX's Observable.Observer.
package capture;

public interface ValueObserver {
}
