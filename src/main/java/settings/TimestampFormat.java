/*
 * One static formatter shared by every caller, null until assigned.
 */
package settings;

import java.text.SimpleDateFormat;

/**
 * Shared formatter of the time in new clip names; used under the class lock.
 */
public final class TimestampFormat {
    public static SimpleDateFormat formatter;
}
