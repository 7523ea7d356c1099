// Stand-in for AndroidX's Observer (under R8's short name).
package androidx.lifecycle;

public interface d0_2 {
    void X(Object value);
}
