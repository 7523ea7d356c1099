// Stand-in for Media3's error message provider: the text the player view shows for an error.
package androidx.media3.common;

public interface ErrorMessageProvider {
    String getErrorMessage(Throwable error);
}
