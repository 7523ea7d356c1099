/*
 * Callback pair reporting whether the text-to-speech engine started.
 */
package app.calverel.speech;

/**
 * Told whether the text-to-speech engine started.
 */
public interface InitCallback {
    void onSuccess();

    void onFailure();
}
