/* Stand-in for library helpers merged under this obfuscated name: o is androidx.core's
   ContextCompat.checkSelfPermission. */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Process;

public final class g5_2 {
    private g5_2() {
    }

    /** checkSelfPermission: PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int o(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
