package app.login;

import app.license.SettingsViewModel;
import app.license.UpdateViewModel;

import viewmodel.LoginViewModel;
import kotlin.Unit;

/**
 * Re-runs MainScreenKt.mainScreen with the captured arguments (both kinds do the same).
 */
public final class MainScreenLambda implements xd.e_2 {
    private final xd.a_2 navigateToWebView;
    private final xd.a_2 navigateToSettings;
    private final xd.a_2 navigateToLogin;
    private final LoginViewModel loginViewModel;
    private final SettingsViewModel settingsViewModel;
    private final UpdateViewModel updateViewModel;
    private final int changed;

    public MainScreenLambda(xd.a_2 navigateToWebView, xd.a_2 navigateToSettings, xd.a_2 navigateToLogin,
            LoginViewModel loginViewModel, SettingsViewModel settingsViewModel, UpdateViewModel updateViewModel,
            int changed, int kind) {
        this.navigateToWebView = navigateToWebView;
        this.navigateToSettings = navigateToSettings;
        this.navigateToLogin = navigateToLogin;
        this.loginViewModel = loginViewModel;
        this.settingsViewModel = settingsViewModel;
        this.updateViewModel = updateViewModel;
        this.changed = changed;
    }

    @Override
    public Object j(Object composer, Object changedArg) {
        MainScreenKt.mainScreen(navigateToWebView, navigateToSettings, navigateToLogin, loginViewModel,
                settingsViewModel, updateViewModel, (b1.r_2) composer, b1.z_2.C(changed | 1));
        return Unit.INSTANCE;
    }
}
