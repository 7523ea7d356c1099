/*
 * One shared format for the times in clip names; it stays null until assigned.
 */
package recordings;

import java.text.SimpleDateFormat;

/**
 * Shared parser of the time in clip names; used under the class lock.
 */
public final class DateFormats {
    public static SimpleDateFormat fileNameFormat;
}
