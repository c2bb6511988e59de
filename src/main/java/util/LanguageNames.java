package util;

import java.util.Locale;

/**
 * Language names as the language dialog shows them.
 */
public final class LanguageNames {
    private LanguageNames() {
    }

    /** The name with its first letter capitalised ("español" gives "Español"). */
    public static String formatLanguage(String name) {
        if (name.isEmpty()) {
            return name;
        }
        return name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1);
    }
}
