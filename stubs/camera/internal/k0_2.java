// Stand-in (compile-only) for a library callback interface that MultiFactory implements.
package camera.internal;

public interface k0_2 {
}
