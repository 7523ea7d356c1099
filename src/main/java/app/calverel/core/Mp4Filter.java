/*
 * Filters directory listings so only names ending in ".mp4" pass.
 */
package app.calverel.core;

import java.io.File;
import java.io.FilenameFilter;

public final class Mp4Filter implements FilenameFilter
{
    @Override
    public final boolean accept(File dir, String name)
    {
        // The match is case-sensitive, so ".MP4" is rejected; the directory is ignored.
        return (name.endsWith(".mp4"));
    }
}
