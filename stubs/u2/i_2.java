// Stand-in (compile-only) for Media3's MediaCodecAdapter.Factory (under R8's short name).
package u2;

public interface i_2 {
    c_2 f(h_2 configuration) throws java.io.IOException;
}
