// Stand-in (compile-only) for Guava's ListenableFuture (under R8's short name).
package f7;

public interface b_2 {
}
