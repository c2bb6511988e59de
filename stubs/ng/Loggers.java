/* Stand-in for Timber's debug log call under this readable name; the decompiled calls lost their
   messages, so what is left (the arguments, if any) goes to android.util.Log. */
package ng;

import android.util.Log;

import java.util.Arrays;

public final class Loggers {
    private Loggers() {
    }

    public static void log(Object... args) {
        Log.d("SmsGateway", Arrays.toString(args));
    }
}
