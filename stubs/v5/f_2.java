// Stand-in (compile-only) for a library's queued task (under R8's short name).
package v5;

public interface f_2 {
}
