// Stand-in (compile-only) for Media3's LoadEventInfo.
package source;

public class LoadInfo {
}
