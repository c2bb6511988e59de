/*
 * Holds two composable bodies selected by mode. Mode 0 draws a confirm button whose click runs a
 * remembered UpdateAction. Mode 1 draws a settings column with two sync switches, an optional
 * button that uses the launcher, and a block built from the logged-in user. Each constructor fixes
 * the mode and stores its arguments in the same untyped fields, and j() casts them back by mode,
 * so a field's name does not tell what it holds.
 */
package app.login;

import app.core.ComposableTextLambda;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import b1.a1_2;
import b1.a3_2;
import b1.f1_2;
import b1.u1_2;

import org.melverex.smsgateway.data.model.LoggedInUser;
import org.melverex.smsgateway.data.model.Update;

import y0.f3_2;
import y0.m2_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class UpdateScreenContent implements xd.e_2 {

    /**
     * Set to 0 by the update constructor and 1 by the settings constructor; j() treats any
     * non-zero value as the settings case.
     */
    public final int mode;
    public final Context context;
    public final e.m_2 launcher;
    /**
     * Holds the coroutine scope in mode 0 and the SettingsViewModel in mode 1.
     */
    public final Object viewModel;
    /**
     * Holds the UpdateViewModel in mode 0 and the received-messages sync state in mode 1.
     */
    public final Object busyState;
    /**
     * Holds the Update in mode 0 and the call-log sync state in mode 1.
     */
    public final Object updateState;
    /**
     * The pending update state in mode 0; in mode 1, the Boolean state that shows the extra
     * launcher button.
     */
    public final f1_2 updateInfo;
    /**
     * Holds the snackbar host in mode 0 and the LoggedInUser in mode 1.
     */
    public final Object updateData;

    public UpdateScreenContent(Context context, f1_2 pendingUpdate, e.m_2 installLauncher, je.u_2 coroutineScope, Update update, f3_2 snackbarHostState, app.license.UpdateViewModel updateViewModel) {
        this.mode = 0;
        this.context = context;
        this.launcher = installLauncher;
        this.viewModel = coroutineScope;
        this.updateState = update;
        this.updateData = snackbarHostState;
        this.busyState = updateViewModel;
        this.updateInfo = pendingUpdate;
    }

    public UpdateScreenContent(app.license.SettingsViewModel settingsViewModel, Context context, e.m_2 permissionLauncher, a3_2 syncReceivedState, a3_2 syncCallLogState, f1_2 showPermissionDialog, LoggedInUser localUser) {
        this.mode = 1;
        this.viewModel = settingsViewModel;
        this.context = context;
        this.launcher = permissionLauncher;
        this.busyState = syncReceivedState;
        this.updateState = syncCallLogState;
        this.updateInfo = showPermissionDialog;
        this.updateData = localUser;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                je.u_2 coroutineScope = (je.u_2) this.viewModel;
                app.license.UpdateViewModel updateViewModel = (app.license.UpdateViewModel) this.busyState;
                Update update = (Update) this.updateState;
                f3_2 snackbarHostState = (f3_2) this.updateData;
                b1.r_2 composer = (b1.r_2) composerArg;
                int intValue = (Integer) changedArg;
                // Draws only when the second argument is true; for example, intValue = 2 gives 2 &
                // 3 = 2, which makes it false, so Q() runs instead.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    Context context = this.context;
                    boolean changedContext = composer.h(context);
                    // The remembered UpdateAction is rebuilt when the context, launcher, scope,
                    // view model or update changes, and the bitwise | evaluates every comparison
                    // on each pass. updateInfo and snackbarHostState are not checked, so a new
                    // instance of either alone keeps the old action.
                    boolean changed = changedContext | composer.h(launcher) | composer.h(coroutineScope) | composer.h(updateViewModel) | composer.f(update);
                    Object onClick = composer.K();
                    if (changed || onClick == b1.l_2.a) {
                        UpdateAction updateAction = new UpdateAction(context, updateInfo, launcher, coroutineScope, update,
                                snackbarHostState, updateViewModel);
                        composer.g0(updateAction);
                        onClick = updateAction;
                    }
                    m2_2.b((xd.a_2) onClick, null, false, null, null, null, null, LoginScreens.yesButtonLabel, composer, 805306368, 510);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                app.license.SettingsViewModel settingsViewModel = (app.license.SettingsViewModel) this.viewModel;
                a3_2 syncReceivedState = (a3_2) this.busyState;
                a3_2 syncCallLogState = (a3_2) this.updateState;
                LoggedInUser localUser = (LoggedInUser) this.updateData;
                b1.r_2 composer = (b1.r_2) composerArg;
                int intValue = (Integer) changedArg;
                // Same skip test as in mode 0.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.b;
                    d0.r_2 columnPolicy = d0.p_2.a(d0.i_2.c, o1.c_2.D, composer, 0);
                    long columnKey = composer.T;
                    int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
                    u1_2 columnLocals = composer.l();
                    o1.s_2 columnModifier = o1.a_2.c(composer, fillElement);
                    n2.j_2.q.getClass();
                    n2.a0_2 nodeFactory = n2.i_2.b;
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    b1.z_2.z(composer, columnPolicy, n2.i_2.e);
                    b1.z_2.z(composer, columnLocals, n2.i_2.d);
                    n2.h setKeyHash = n2.i_2.f;
                    if (composer.S || !Intrinsics.areEqual(composer.K(), columnKeyHash)) {
                        l7.c_2.C(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    b1.z_2.z(composer, columnModifier, n2.i_2.c);
                    // The casts unbox the states directly, so a null value in either sync state
                    // throws NullPointerException here.
                    boolean syncReceivedChecked = (Boolean) syncReceivedState.getValue();
                    boolean changedViewModel = composer.h(settingsViewModel);
                    Object syncReceivedHandler = composer.K();
                    a1_2 empty = b1.l_2.a;
                    // Switch handlers are remembered per view model. Index 0 selects the
                    // received-messages sync and 1 the call-log sync.
                    if (changedViewModel || syncReceivedHandler == empty) {
                        syncReceivedHandler = new SwitchToggleLambda(settingsViewModel, 0);
                        composer.g0(syncReceivedHandler);
                    }
                    // The checked value is read on this pass and handed to ae.a_2.c together with
                    // the remembered handler and the title and summary from LoginScreens.
                    ae.a_2.c(syncReceivedChecked, (xd.c_2) syncReceivedHandler, LoginScreens.syncReceivedTitle, null, false, LoginScreens.syncReceivedSummary, composer, 1573248);
                    boolean syncCallLogChecked = (Boolean) syncCallLogState.getValue();
                    boolean changedViewModel2 = composer.h(settingsViewModel);
                    Object syncCallLogHandler = composer.K();
                    if (changedViewModel2 || syncCallLogHandler == empty) {
                        syncCallLogHandler = new SwitchToggleLambda(settingsViewModel, 1);
                        composer.g0(syncCallLogHandler);
                    }
                    ae.a_2.c(syncCallLogChecked, (xd.c_2) syncCallLogHandler, LoginScreens.syncCallLogTitle, null, false, LoginScreens.syncCallLogSummary, composer, 1573248);
                    // When updateInfo holds true, the button is emitted in group -48371909;
                    // otherwise the empty group -53714914 is opened, and either way p(false) below
                    // closes it.
                    if ((Boolean) updateInfo.getValue()) {
                        composer.V(-48371909);
                        j1.e_2 buttonContent = LoginScreens.setDefaultPreferenceTitle;
                        Context context = this.context;
                        boolean changedContext = composer.h(context);
                        // The LauncherAction is rebuilt when the context or launcher changes, and
                        // selector 1 is passed along with them.
                        boolean changed = changedContext | composer.h(launcher);
                        Object launcherAction = composer.K();
                        if (changed || launcherAction == empty) {
                            launcherAction = new LauncherAction(context, launcher, 1);
                            composer.g0(launcherAction);
                        }
                        y6.f_2.b(buttonContent, null, false, null, null, (xd.a_2) launcherAction, composer, 6, 62);
                    } else {
                        composer.V(-53714914);
                    }
                    composer.p(false);
                    // j1.j_2.d receives key -1133744441 and a ComposableTextLambda holding index 9
                    // and localUser; its result is the first argument to q6.q_2.e.
                    q6.q_2.e(j1.j_2.d(-1133744441, new ComposableTextLambda(9, localUser), composer), null, null, composer, 6, 6);
                    // Closes the column node opened at the start of this branch.
                    composer.p(true);
                } else {
                    // Nothing is emitted when skipped, but Unit is returned either way.
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
