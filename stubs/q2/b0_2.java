// Stand-in (compile-only) for Media3's becoming-noisy listener (under R8's short name).
package q2;

public interface b0_2 {
}
