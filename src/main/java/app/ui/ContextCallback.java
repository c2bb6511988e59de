package app.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.internal.measurement.g5_2;

/**
 * Checks on the context; kind 1: whether notifications may be posted (a runtime permission from
 * API 33, granted below it).
 */
public final class ContextCallback implements xd.a_2 {
    public final Context context;
    public final int kind;

    public ContextCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object a() {
        return Build.VERSION.SDK_INT < 33
                || g5_2.o(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }
}
