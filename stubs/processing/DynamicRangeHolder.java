// Stand-in (compile-only) for a CameraX value holding a DynamicRange.
package processing;

public class DynamicRangeHolder {
    public DynamicRangeHolder(core.DynamicRange range) {
    }
}
