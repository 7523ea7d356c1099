// Stand-in (compile-only) for a library's result value (under R8's short name).
package v5;

public class g_2 {
}
