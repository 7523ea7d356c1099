/*
 * Keeps an owner object and, as the player's error text source, returns the throwable's own
 * message, which may be null.
 */
package app.calverel.ui;

import androidx.media3.common.ErrorMessageProvider;

/**
 * A handle on its owner: owner is the gallery for GalleryTouchListener.
 */
public final class OwnerHandle implements ErrorMessageProvider {
    public final Object owner;

    public OwnerHandle(Object owner) {
        this.owner = owner;
    }

    /** The player view's error text (PlaybackActivity): the error's message. */
    @Override
    public final String getErrorMessage(Throwable error) {
        return error.getMessage();
    }
}
