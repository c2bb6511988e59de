/* Stand-in for androidx.core's LocaleListCompat under its obfuscated name: b is the empty list and
 * b(tags) forLanguageTags; a is its platform list. */
package i4;

import android.os.LocaleList;

public final class e_2 {
    public static final e_2 b = new e_2(new h(LocaleList.getEmptyLocaleList()));
    public final h a;

    public e_2(h list) {
        this.a = list;
    }

    public static e_2 b(String tags) {
        return new e_2(new h(LocaleList.forLanguageTags(tags)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && a.list.equals(((e_2) other).a.list);
    }

    @Override
    public int hashCode() {
        return a.list.hashCode();
    }
}
