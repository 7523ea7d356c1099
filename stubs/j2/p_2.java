// Stand-in (compile-only) for Media3's DRM init data.
package j2;

public class p_2 {
}
