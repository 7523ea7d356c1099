// Stand-in (compile-only) for a library's pair.
package model;

public class PairHolder {
    public Object first;
    public Object second;
}
