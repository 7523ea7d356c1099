// Stand-in (compile-only) for Media3's VideoFrameReleaseHelper.
package video;

public class FrameReleaseHelper {
    public long vsyncDurationNs;
    public long vsyncOffsetNs;
}
