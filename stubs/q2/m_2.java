// Stand-in for Media3's playback exception; Q is the error code (e.g. 2005 file not found).
package q2;

public class m_2 extends Exception {
    public final int Q;

    public m_2(int code, String message) {
        super(message);
        this.Q = code;
    }
}
