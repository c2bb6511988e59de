/* Stand-in for Timber's logging calls under this readable name; the decompiled calls lost their
   messages, so what is left (the arguments, if any) goes to android.util.Log. */
package compose;

import android.util.Log;

import java.util.Arrays;

public final class Logger2 {
    private static final String TAG = "SmsGateway";

    private Logger2() {
    }

    public static void debug(Object... args) {
        Log.d(TAG, Arrays.toString(args));
    }

    public static void info(Object... args) {
        Log.i(TAG, Arrays.toString(args));
    }

    public static void warn(Object... args) {
        Log.w(TAG, Arrays.toString(args));
    }

    public static void error(Object... args) {
        Log.e(TAG, Arrays.toString(args));
    }
}
