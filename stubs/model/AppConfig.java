// Stand-in (compile-only) for a Media3 holder of the player.
package model;

public class AppConfig {
    public Object target;
}
