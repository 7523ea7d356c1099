// Stand-in for Media3's default extractors factory.
package androidx.media3.extractor;

public class DefaultExtractorsFactory {
}
