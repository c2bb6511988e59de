package core;

import app.license.SettingsViewModel;
import app.login.DismissSettingsLambda;
import app.login.LoginScreens;
import kotlin.Unit;

/**
 * Dialog buttons over the settings; kind 8: the default-SMS dialog's No, which stops offering it.
 */
public final class SettingsContentLambda implements xd.e_2 {
    private final int kind;
    private final SettingsViewModel settingsViewModel;

    public SettingsContentLambda(int kind, SettingsViewModel settingsViewModel) {
        this.kind = kind;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public Object j(Object composer, Object changed) {
        y0.m2_2.f(new DismissSettingsLambda(settingsViewModel, 1), null, false, null, null, null,
                LoginScreens.setDefaultNoButtonLabel, (b1.r_2) composer, 805306368, 510);
        return Unit.INSTANCE;
    }
}
