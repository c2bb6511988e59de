/* Stand-in for AppCompat's LocaleManager helpers (API 33) under their obfuscated name:
 * getApplicationLocales (a) and setApplicationLocales (b). */
package j;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class l_2 {
    private l_2() {
    }

    public static LocaleList a(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void b(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
