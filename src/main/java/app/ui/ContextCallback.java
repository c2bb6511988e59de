package app.ui;

import android.content.Context;
import android.provider.Telephony;

/**
 * Checks on the context; kind 1: whether the app is the default SMS app (the settings' set-as-default
 * row shows while it is not).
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
        return context.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(context));
    }
}
