// Stand-in (compile-only) for CameraX's ImageReaderProxy.OnImageAvailableListener (under R8's short name).
package w;

public interface y0_2 {
}
