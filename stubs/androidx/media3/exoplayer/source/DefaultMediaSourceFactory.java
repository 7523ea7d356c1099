// Stand-in for Media3's media source factory (data sources and extractors).
package androidx.media3.exoplayer.source;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.extractor.DefaultExtractorsFactory;

/**
 * Holds the factories but creates no media sources, unlike Media3's.
 */
public class DefaultMediaSourceFactory {
    public final DefaultDataSource.Factory a;
    public final DefaultExtractorsFactory b;

    public DefaultMediaSourceFactory(DefaultDataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory) {
        this.a = dataSourceFactory;
        this.b = extractorsFactory;
    }
}
