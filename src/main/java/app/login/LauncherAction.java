package app.login;

import android.content.Context;
import android.content.Intent;
import kotlin.Unit;

/**
 * Launches through an activity-result launcher; kind 1 offers to make the app the default SMS app.
 */
public final class LauncherAction implements xd.a_2 {
    public final Context context;
    public final e.m_2 launcher;
    public final int kind;

    public LauncherAction(Context context, e.m_2 launcher, int kind) {
        this.context = context;
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public Object a() {
        Intent intent = app.di.SmsUtilsKt.createDefaultSmsIntent(context);
        if (intent != null) {
            launcher.P(intent);
        }
        return Unit.INSTANCE;
    }
}
