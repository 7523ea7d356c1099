// Stand-in (compile-only) for a library callback interface that MultiFactory implements.
package u3;

public interface h_2 {
}
