package app.calverel.ui;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts only non-empty files whose names start with "calverel-diag"; any error means the file is
 * rejected.
 */
public final class DiagnosticsFileFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        try {
            return file.getName().startsWith("calverel-diag") && file.length() > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
