// Stand-in (compile-only) for a library callback interface that MultiFactory implements.
package u6;

public interface x_2 {
}
