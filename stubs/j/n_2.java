/* Stand-in for AppCompat's AppCompatDelegate statics under their obfuscated name: the platform
 * LocaleManager (b, from API 33), the stored app locales below 33 (t, under the lock y) and their
 * application to the activities (a). */
package j;

import android.app.LocaleManager;
import android.content.Context;
import android.os.Build;

public final class n_2 {
    public static Context context;
    public static i4.e_2 t;
    public static final Object y = new Object();
    public static final c6.u_2 r = new c6.u_2();

    private n_2() {
    }

    public static Object b() {
        if (context == null || Build.VERSION.SDK_INT < 33) {
            return null;
        }
        return context.getSystemService(LocaleManager.class);
    }

    /** applies the stored locales; below API 33 the stand-in leaves the activities as they are */
    public static void a() {
    }
}
