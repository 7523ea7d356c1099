/*
 * Wraps a Locale for display in an adapter list. toString gives the locale's name in its own
 * language, and compareTo sorts by that name. Both fall back to hash-based strings instead of
 * throwing, and a comparison that fails counts as equal.
 */
package app.calverel.ui;

import java.util.Locale;

public final class LocaleItem implements Comparable {

    public final Locale locale;

    public LocaleItem(Locale locale) {
        this.locale = locale;
    }

    public String languageTag() {
        String tag;
        try {
            tag = locale.toLanguageTag();
        } catch (Exception e) {
            // The fallback still yields a non-null tag for callers to store when toLanguageTag
            // fails.
            tag = "l" + hashCode();
        }
        return tag;
    }

    @Override
    public int compareTo(Object o) {
        LocaleItem fi = (LocaleItem) o;
        int diff = 0;
        try {
            diff = toString().compareTo(fi.toString());
        } catch (Exception e) {
        }
        return diff;
    }

    @Override
    public String toString() {
        String name;
        try {
            name = this.locale.getDisplayName(locale);
        } catch (Exception e) {
            name = "ln" + hashCode();
        }
        return name;
    }
}
