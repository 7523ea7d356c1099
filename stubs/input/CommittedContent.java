// Stand-in (compile-only) for AndroidX's InputContentInfoCompat.
package input;

public class CommittedContent {
    public Object impl;
}
