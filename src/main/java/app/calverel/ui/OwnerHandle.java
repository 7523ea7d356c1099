package app.calverel.ui;

/**
 * A handle on its owner: owner is the gallery for GalleryTouchListener.
 */
public final class OwnerHandle implements j2.o_2 {
    public final Object owner;

    public OwnerHandle(Object owner) {
        this.owner = owner;
    }

    /** The player view's error text (PlaybackActivity): the error's message. */
    @Override
    public final String a(Throwable error) {
        return error.getMessage();
    }
}
