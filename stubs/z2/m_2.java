// Stand-in for Media3's media source factory (data sources and extractors).
package z2;

public class m_2 {
    public final o2.l_2 a;
    public final h3.n_2 b;

    public m_2(o2.l_2 dataSourceFactory, h3.n_2 extractorsFactory) {
        this.a = dataSourceFactory;
        this.b = extractorsFactory;
    }
}
