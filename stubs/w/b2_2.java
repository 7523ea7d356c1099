// Stand-in for CameraX's UseCaseConfig builder interface (under R8's short name).
package w;

public interface b2_2 {
}
