// Stand-in (compile-only) for a library's result future.
package futures;

public interface ResultFuture extends java.util.concurrent.Future {
}
