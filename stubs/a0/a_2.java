// Stand-in (compile-only) for CameraX's main thread executor (under R8's short name).
package a0;

public interface a_2 extends java.util.concurrent.Executor {
}
