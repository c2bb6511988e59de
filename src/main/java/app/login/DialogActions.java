/*
 * Packages a call back into one of two LoginScreens composables as a two-argument callback,
 * holding the arguments it must pass again. The constructor used decides the target. The
 * five-argument one stores the caller's index and no settings model; the other fixes index 2 and
 * adds settingsViewModel.
 */
package app.login;

import kotlin.Unit;

/**
 * Re-invokes LoginScreens.WebLoginScreen with the captured arguments (index 0 and 1 do the same),
 * or LoginScreens.SettingsScreen when made with a settings view model.
 */
public final class DialogActions implements xd.e_2 {
    public final int index;
    public final xd.a_2 primaryAction;
    public final xd.a_2 secondaryAction;
    public final viewmodel.LoginViewModel content;
    public final app.license.SettingsViewModel settingsViewModel;

    public DialogActions(xd.a_2 primaryAction, xd.a_2 secondaryAction, viewmodel.LoginViewModel content, int flags, int index) {
        this.index = index;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.content = content;
        // If this constructor is given index 2, j passes this null to SettingsScreen.
        this.settingsViewModel = null;
    }

    public DialogActions(xd.a_2 primaryAction, xd.a_2 secondaryAction, viewmodel.LoginViewModel content,
            app.license.SettingsViewModel settingsViewModel, int flags) {
        this.index = 2;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.content = content;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object j(Object o, Object o1) {
        int index = this.index;
        b1.r_2 composer = (b1.r_2) o;
        ((Integer) o1).getClass();
        switch (index) {
            case 0:
                {
                    int changed = b1.z_2.C(1);
                    LoginScreens.WebLoginScreen(primaryAction, secondaryAction, content, composer, changed);
                    break;
                }
            case 2:
                LoginScreens.SettingsScreen(primaryAction, secondaryAction, content, settingsViewModel, composer,
                        b1.z_2.C(1));
                break;
            default:
                {
                    int changed = b1.z_2.C(1);
                    LoginScreens.WebLoginScreen(primaryAction, secondaryAction, content, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
