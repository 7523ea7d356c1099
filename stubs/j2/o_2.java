// Stand-in for Media3's error message provider: the text the player view shows for an error.
package j2;

public interface o_2 {
    String a(Throwable error);
}
