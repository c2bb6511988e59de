/* Stand-in for androidx.core's LocaleListPlatformWrapper under its obfuscated name: get, and a
 * (toLanguageTags). */
package i4;

import android.os.LocaleList;

import java.util.Locale;

public final class h {
    final LocaleList list;

    public h(LocaleList list) {
        this.list = list;
    }

    public Locale get(int index) {
        return index < list.size() ? list.get(index) : null;
    }

    public String a() {
        return list.toLanguageTags();
    }
}
