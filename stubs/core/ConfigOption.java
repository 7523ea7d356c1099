// Stand-in (compile-only) for CameraX's config option.
package core;

public class ConfigOption {
}
