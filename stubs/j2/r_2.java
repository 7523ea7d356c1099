// Stand-in (compile-only) for Media3's FlagSet (under R8's short name).
package j2;

public class r_2 {
}
