// Stand-in for Media3's default extractors factory.
package h3;

public class n_2 {
}
