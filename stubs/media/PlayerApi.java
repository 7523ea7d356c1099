// Stand-in (compile-only) for Media3's Player.
package media;

public interface PlayerApi {
}
