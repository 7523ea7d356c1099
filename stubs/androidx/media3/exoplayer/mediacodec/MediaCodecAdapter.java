// Stand-in for Media3's MediaCodecAdapter: its nested types the code uses.
package androidx.media3.exoplayer.mediacodec;

import u2.c_2;

/**
 * A class here, though Media3's MediaCodecAdapter is an interface.
 */
public final class MediaCodecAdapter {

    // Stand-in (compile-only) for Media3's MediaCodecAdapter.Configuration.
    public static class Configuration {
        public CodecName a;
        public Object b;
        public Object d;
        public Object e;

        public static class CodecName {
            public String a;
        }
    }

    // Stand-in (compile-only) for Media3's MediaCodecAdapter.Factory.
    public interface Factory {
        c_2 f(MediaCodecAdapter.Configuration configuration) throws java.io.IOException;
    }
}
