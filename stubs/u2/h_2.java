// Stand-in (compile-only) for Media3's MediaCodecAdapter.Configuration (under R8's short name).
package u2;

public class h_2 {
    public CodecName a;
    public Object b;
    public Object d;
    public Object e;

    public static class CodecName {
        public String a;
    }
}
