package app.login;

import app.license.SettingsViewModel;
import app.license.WorkTask;
import kotlin.Unit;

/**
 * Index 0 launches WorkTask variant 1. Every other index falls to the default and launches variant
 * 0.
 */
public final class SwitchToggleLambda implements xd.c_2 {
    public final int index;
    public final SettingsViewModel settingsViewModel;

    public SwitchToggleLambda(SettingsViewModel settingsViewModel, int index) {
        this.index = index;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object k(Object checkedArg) {
        // Unboxing fails with a NullPointerException if a null is passed.
        boolean checked = (Boolean) checkedArg;
        SettingsViewModel settingsViewModel = this.settingsViewModel;
        switch (this.index) {
            case 0:
                settingsViewModel.getClass();
                // The work runs on the view model's scope rather than the composition's, so it is
                // not tied to this switch's lifetime.
                je.x_2.v(j5.i0_2.g(settingsViewModel), null, null, new WorkTask(settingsViewModel, checked, null, 1), 3);
                break;
            default:
                settingsViewModel.getClass();
                je.x_2.v(j5.i0_2.g(settingsViewModel), null, null, new WorkTask(settingsViewModel, checked, null, 0), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
