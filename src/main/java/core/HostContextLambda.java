package core;

import android.content.Context;

import app.login.LauncherAction;
import app.login.LoginScreens;
import kotlin.Unit;

/**
 * Dialog buttons over a context and a launcher; kind 4: the default-SMS dialog's Yes, which asks
 * for the SMS role (LauncherAction 1).
 */
public final class HostContextLambda implements xd.e_2 {
    private final Context context;
    private final int kind;
    private final e.m_2 launcher;

    public HostContextLambda(Context context, int kind, e.m_2 launcher) {
        this.context = context;
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public Object j(Object composer, Object changed) {
        y0.m2_2.f(new LauncherAction(context, launcher, 1), null, false, null, null, null,
                LoginScreens.setDefaultYesButtonLabel, (b1.r_2) composer, 805306368, 510);
        return Unit.INSTANCE;
    }
}
