// Stand-in (compile-only) for a library's map entry visitor.
package model;

public interface EntryVisitor {
    void visit(support.EntryContext context, java.util.Map.Entry entry);
}
