// Stand-in for CameraX's ImageOutputConfig builder interface (under R8's short name).
package w;

public interface w0_2 {
}
