// Stand-in (compile-only) for a library's map entry visit context.
package support;

public class EntryContext {
}
