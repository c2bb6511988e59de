/* Stand-in for AppCompat's LocaleList helper under its obfuscated name: a is forLanguageTags. */
package j;

import android.os.LocaleList;

public final class k {
    private k() {
    }

    public static LocaleList a(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
