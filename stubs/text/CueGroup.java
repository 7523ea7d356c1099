// Stand-in (compile-only) for Media3's CueGroup.
package text;

public class CueGroup {
}
