// Stand-in (compile-only) for a library's two-way runner.
package support;

public class SwitchRunner {
    public boolean active;
}
