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

    public SwitchToggleLambda(SettingsViewModel settingsViewModel, int i2) {
        this.index = i2;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object k(Object obj) {
        // Unboxing fails with a NullPointerException if a null is passed.
        boolean z = (Boolean) obj;
        Unit unit = Unit.INSTANCE;
        SettingsViewModel settingsViewModel = this.settingsViewModel;
        switch (this.index) {
            case 0:
                settingsViewModel.getClass();
                // The work runs on the view model's scope rather than the composition's, so it is
                // not tied to this switch's lifetime.
                je.u_2 coroutineScopeViewModelScope = j5.i0_2.g(settingsViewModel);
                je.x_2.v(coroutineScopeViewModelScope, null, null, new WorkTask(settingsViewModel, z, null, 1), 3);
                break;
            default:
                settingsViewModel.getClass();
                je.u_2 coroutineScopeViewModelScope2 = j5.i0_2.g(settingsViewModel);
                je.x_2.v(coroutineScopeViewModelScope2, null, null, new WorkTask(settingsViewModel, z, null, 0), 3);
                break;
        }
        return unit;
    }
}
