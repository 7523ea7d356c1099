// Stand-in (compile-only) for Media3's DeviceInfo.
package media;

public class DeviceInfo {
}
