// Stand-in (compile-only) for a library's value holder.
package model;

public class ValueRef {
    public Object value;
}
