// Stand-in (compile-only) for a library's queued task with a result (under R8's short name).
package v5;

public interface e_2 {
    void a(g_2 result);
}
