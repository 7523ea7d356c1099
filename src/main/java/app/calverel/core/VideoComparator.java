package app.calverel.core;

import java.util.Comparator;

import recordings.RecordingGroup;
import recordings.RecordingClip;

/**
 * Kind 0 compares recording groups by their first clip, any other kind compares clips by timestamp.
 */
public final class VideoComparator implements Comparator
{
    public final int kind;
    public VideoComparator(int kind)
    {
        this.kind = kind;
    }

    /**
     * Orders ascending by timestamp. Kind 0 needs groups with at least one clip. Wrong element
     * types throw ClassCastException.
     */
    @Override
    public final int compare(Object objectA, Object objectB)
    {
        switch(kind)
        {
            case 0:
                return Long.compare(((RecordingGroup)objectA).first().timestamp, ((RecordingGroup)objectB).first().timestamp);
            default:
                return Long.compare(((RecordingClip)objectA).timestamp, ((RecordingClip)objectB).timestamp);
        }
    }
}
