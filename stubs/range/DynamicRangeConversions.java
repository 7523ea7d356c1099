// Stand-in (compile-only) for CameraX's dynamic range profile conversions.
package range;

public class DynamicRangeConversions {
    public static core.DynamicRange fromProfile(long profile) {
        return null;
    }
}
