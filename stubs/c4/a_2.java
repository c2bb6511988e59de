/* Stand-in for androidx.core's PackageInfoCompat under its obfuscated name: h is
 * getLongVersionCode. */
package c4;

import android.content.pm.PackageInfo;

public final class a_2 {
    private a_2() {
    }

    public static long h(PackageInfo info) {
        return info.getLongVersionCode();
    }
}
