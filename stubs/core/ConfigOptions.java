// Stand-in (compile-only) for CameraX's config option constants.
package core;

public class ConfigOptions {
    public static ConfigOption DEFAULT_OPTION;
}
