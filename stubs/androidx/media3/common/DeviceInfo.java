// Stand-in for Media3's device info (passed to the player listener).
package androidx.media3.common;

public class DeviceInfo {
}
