package app.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b1.a1_2;
import b1.a2_2;
import b1.a3_2;
import b1.RunningServiceCheck;
import b1.f1_2;

import app.core.ActionDispatcher;
import core.HostContextLambda;
import core.IndexedLambda;
import app.core.ScopedSuspendLambda;
import core.SettingsContentLambda;
import app.core.StateSetter;
import app.core.UpdateSuspendLambda;

import java.util.List;

import viewmodel.LoginViewModel;

import org.melverex.smsgateway.data.model.Update;
import org.melverex.smsgateway.services.GetCampaignsService;

import app.di.LogBufferLocal;

import app.license.LogBuffer;
import app.license.SettingsViewModel;
import app.license.UpdateViewModel;

import y.d1_2;

import y0.f3_2;
import y0.m2_2;
import y0.s2_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public abstract class MainScreenKt {

    public static final void mainScreen(final xd.a_2 navigateToWebView, final xd.a_2 navigateToSettings, final xd.a_2 navigateToLogin, final LoginViewModel loginViewModel, final SettingsViewModel settingsViewModel, final UpdateViewModel updateViewModel, b1.r_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(navigateToWebView, "navigateToWebView");
        Intrinsics.checkNotNullParameter(navigateToSettings, "navigateToSettings");
        Intrinsics.checkNotNullParameter(navigateToLogin, "navigateToLogin");
        Intrinsics.checkNotNullParameter(loginViewModel, "loginViewModel");
        Intrinsics.checkNotNullParameter(settingsViewModel, "settingsViewModel");
        Intrinsics.checkNotNullParameter(updateViewModel, "updateViewModel");
        composer.X(-1742723251);
        // Marks which parameters changed since the last composition.
        int dirty = changed | (composer.h(navigateToWebView) ? 4 : 2) | (composer.h(navigateToSettings) ? 32 : 16)
                | (composer.h(navigateToLogin) ? 256 : 128) | (composer.h(loginViewModel) ? 2048 : 1024)
                | (composer.h(settingsViewModel) ? 16384 : 8192) | (composer.h(updateViewModel) ? 131072 : 65536);
        // The body runs only when some parameter reports a change or recomposition is forced.
        // Otherwise composer.Q() skips it and the UI from the previous composition is kept.
        if (composer.N(dirty & 1, (dirty & 74899) != 74898)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b_2);
            final LogBuffer logBuffer = (LogBuffer) composer.j(LogBufferLocal.localLogBuffer);
            final a3_2 loggedInUserState = g8.g_2.Y(loginViewModel.sessionManager.getLoggedInUser(), composer);
            final f1_2 logMessagesState = g8.g_2.Y(logBuffer.logFlow, composer);
            Boolean initialValue = Boolean.FALSE;
            final f1_2 serviceRunningState = g8.g_2.Z(GetCampaignsService.runningState, initialValue, composer, 48);
            final a3_2 showSetDefaultDialogState = b1.z_2.k(settingsViewModel.showSetDefaultDialogFlow, initialValue, null, composer, 48, 2);
            // Each K()/emptySlot/g0 block creates its value once, on first composition, and reuses
            // the stored one afterwards. The blocks must keep this order, because slots are read
            // by position.
            Object objRememberedValue3 = composer.K();
            a1_2 emptySlot = b1.l_2.a;
            if (objRememberedValue3 == emptySlot) {
                objRememberedValue3 = b1.z_2.u(initialValue);
                composer.g0(objRememberedValue3);
            }
            f1_2 showLogoutDialog = (f1_2) objRememberedValue3;
            Object objRememberedValue4 = composer.K();
            if (objRememberedValue4 == emptySlot) {
                objRememberedValue4 = new IndexedLambda(13);
                composer.g0(objRememberedValue4);
            }
            final f1_2 showLanguageDialog = (f1_2) l1.k.c(new Object[0], (xd.a_2) objRememberedValue4, composer);
            Object objRememberedValue5 = composer.K();
            if (objRememberedValue5 == emptySlot) {
                objRememberedValue5 = b1.z_2.u(null);
                composer.g0(objRememberedValue5);
            }
            f1_2 pendingUpdate = (f1_2) objRememberedValue5;
            Object objRememberedValue6 = composer.K();
            if (objRememberedValue6 == emptySlot) {
                objRememberedValue6 = new f3_2();
                composer.g0(objRememberedValue6);
            }
            f3_2 snackbarHostState = (f3_2) objRememberedValue6;
            final d1_2 scrollState = androidx.compose.foundation.a_2.f(composer);
            Object objRememberedValue7 = composer.K();
            if (objRememberedValue7 == emptySlot) {
                objRememberedValue7 = b1.z_2.m(composer);
                composer.g0(objRememberedValue7);
            }
            je.u_2 coroutineScope = (je.u_2) objRememberedValue7;
            Object objRememberedValue8 = composer.K();
            if (objRememberedValue8 == emptySlot) {
                // This is computed only on first composition. After that it changes only through
                // the StateSetter callback below.
                objRememberedValue8 = b1.z_2.u(Boolean.valueOf(Intrinsics.areEqual(Telephony.Sms.getDefaultSmsPackage(context), context.getPackageName())));
                composer.g0(objRememberedValue8);
            }
            f1_2 isDefaultSmsApp = (f1_2) objRememberedValue8;
            e5.b0_2 defaultSmsContract = new e5.b0_2(2);
            Object objRememberedValue9 = composer.K();
            if (objRememberedValue9 == emptySlot) {
                objRememberedValue9 = new StateSetter(isDefaultSmsApp, 6);
                composer.g0(objRememberedValue9);
            }
            final e.m_2 defaultSmsLauncher = ae.a_2.X(defaultSmsContract, (xd.c_2) objRememberedValue9, composer, 48);
            e5.b0_2 installContract = new e5.b0_2(2);
            // The dispatcher is rebuilt when the scope, view model or context changes, so it never
            // holds stale ones.
            boolean zChanged = composer.h(coroutineScope) | composer.h(updateViewModel) | composer.h(context);
            Object objRememberedValue10 = composer.K();
            if (zChanged || objRememberedValue10 == emptySlot) {
                ActionDispatcher actionDispatcher = new ActionDispatcher(pendingUpdate, coroutineScope, updateViewModel, snackbarHostState, context, 1);
                composer.g0(actionDispatcher);
                objRememberedValue10 = actionDispatcher;
            }
            final e.m_2 installLauncher = ae.a_2.X(installContract, (xd.c_2) objRememberedValue10, composer, 0);
            // The ON_START handler is recreated if the running-state or context changes, so it
            // always reads the current running flag.
            boolean zChangedStart = composer.f(serviceRunningState) | composer.h(context);
            Object objRememberedValueStart = composer.K();
            if (zChangedStart || objRememberedValueStart == emptySlot) {
                objRememberedValueStart = new RunningServiceCheck(serviceRunningState, 2, context);
                composer.g0(objRememberedValueStart);
            }
            of.g_2.C(j5.n_2.ON_START, null, (xd.a_2) objRememberedValueStart, composer, 6);
            List logEntries = (List) logMessagesState.getValue();
            boolean zChangedInstance = composer.f(scrollState);
            Object objRememberedValue11 = composer.K();
            if (zChangedInstance || objRememberedValue11 == emptySlot) {
                objRememberedValue11 = new ScopedSuspendLambda(scrollState, null, 3);
                composer.g0(objRememberedValue11);
            }
            // Keyed on the log list, so this effect restarts each time a new list is emitted.
            b1.z_2.e(composer, logEntries, (xd.e_2) objRememberedValue11);
            boolean zChangedUser = composer.f(loggedInUserState) | composer.h(updateViewModel);
            Object objRememberedValue12 = composer.K();
            if (zChangedUser || objRememberedValue12 == emptySlot) {
                objRememberedValue12 = new UpdateSuspendLambda(loggedInUserState, updateViewModel, pendingUpdate, null, 5);
                composer.g0(objRememberedValue12);
            }
            // Keyed on a constant, so this effect starts once when the screen enters composition
            // and is not restarted by later recompositions.
            b1.z_2.e(composer, Unit.INSTANCE, (kotlin.jvm.functions.Function2) objRememberedValue12);
            // With no user, this navigates away and returns before any dialog or scaffold is
            // emitted. A restart lambda is still registered so the composer can rerun the
            // function.
            if (loggedInUserState.getValue() == null) {
                navigateToLogin.a();
                a2_2 scopeUpdateScopeEndRestartGroup = composer.r();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    scopeUpdateScopeEndRestartGroup.d = new MainScreenLambda(navigateToWebView, navigateToSettings, navigateToLogin, loginViewModel, settingsViewModel, updateViewModel, changed, 1);
                    return;
                }
                return;
            }
            // Every branch below opens exactly one group with V(...). The following p(false)
            // closes it, so both arms must stay balanced.
            if (((Boolean) showLanguageDialog.getValue()).booleanValue()) {
                composer.V(99925828);
                boolean zChangedInstance2 = composer.f(showLanguageDialog);
                Object objRememberedValue13 = composer.K();
                if (zChangedInstance2 || objRememberedValue13 == emptySlot) {
                    objRememberedValue13 = new ToggleAction(showLanguageDialog, 6);
                    composer.g0(objRememberedValue13);
                }
                LoginScreens.LocalizedDismissDialog((xd.a_2) objRememberedValue13, composer, 0);
            } else {
                composer.V(93266005);
            }
            composer.p(false);
            if (((Boolean) showLogoutDialog.getValue()).booleanValue()) {
                composer.V(100047658);
                Object objRememberedValue14 = composer.K();
                if (objRememberedValue14 == emptySlot) {
                    objRememberedValue14 = new ToggleAction(showLogoutDialog, 7);
                    composer.g0(objRememberedValue14);
                }
                m2_2.a((xd.a_2) objRememberedValue14, j1.j_2.d(798711960, new LoginDialogLambda(context, loginViewModel, coroutineScope, snackbarHostState), composer), null, j1.j_2.d(1404486742, new AuthFormContent(showLogoutDialog, 6), composer), LoginScreens.logoutDialogTitle, LoginScreens.logoutDialogText, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598);
            } else {
                composer.V(93266005);
            }
            composer.p(false);
            // The prompt is shown only while the app is not the default SMS package and the
            // settings flow asks for it.
            if (!((Boolean) isDefaultSmsApp.getValue()).booleanValue() && ((Boolean) showSetDefaultDialogState.getValue()).booleanValue()) {
                composer.V(100819031);
                boolean zChangedInstance3 = composer.h(settingsViewModel);
                Object objRememberedValue15 = composer.K();
                if (zChangedInstance3 || objRememberedValue15 == emptySlot) {
                    objRememberedValue15 = new DismissSettingsLambda(settingsViewModel, 1);
                    composer.g0(objRememberedValue15);
                }
                m2_2.a((xd.a_2) objRememberedValue15, j1.j_2.d(1764274777, new HostContextLambda(context, 4, defaultSmsLauncher), composer), null, j1.j_2.d(-1924917737, new SettingsContentLambda(8, settingsViewModel), composer), LoginScreens.setDefaultDialogTitle, LoginScreens.setDefaultDialogText, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592);
            } else {
                composer.V(93266005);
            }
            composer.p(false);
            Update update = (Update) pendingUpdate.getValue();
            if (update == null) {
                composer.V(101833629);
                composer.p(false);
            } else {
                composer.V(101833630);
                PackageInfo packageInfo;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    // This asks about the app's own package, which should always resolve. The
                    // checked exception is rethrown undeclared rather than wrapped.
                    throw rethrow(e);
                }
                long installedVersionCode;
                // API 28+ uses the long version code. Older releases only have the int
                // versionCode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    installedVersionCode = c4.a_2.h(packageInfo);
                } else {
                    installedVersionCode = packageInfo.versionCode;
                }
                // The dialog appears only for a strictly newer version. An equal version code is
                // not offered.
                if (update.getVersionCode() > installedVersionCode) {
                    composer.V(-355042850);
                    Object objRememberedValue16 = composer.K();
                    if (objRememberedValue16 == emptySlot) {
                        objRememberedValue16 = new ToggleAction(pendingUpdate, 5);
                        composer.g0(objRememberedValue16);
                    }
                    m2_2.a((xd.a_2) objRememberedValue16, j1.j_2.d(897963604, new UpdateScreenContent(context, pendingUpdate, installLauncher, coroutineScope, update, snackbarHostState, updateViewModel), composer), null, j1.j_2.d(-1543494186, new AuthFormContent(pendingUpdate, 4), composer), LoginScreens.updateDialogTitle, LoginScreens.updateDialogText, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598);
                } else {
                    composer.V(-363814021);
                }
                // This closes the version-check group and then the outer update group opened by
                // V(101833630).
                composer.p(false);
                composer.p(false);
            }
            s2_2.a(null, j1.j_2.d(-2110753775, new AuthFormContent(showLanguageDialog, 5), composer), null, j1.j_2.d(-706884589, new ActionButtonContent(snackbarHostState, 1), composer), null, 0, 0L, 0L, null, j1.j_2.d(2012372188, new MainScreenContent(loginViewModel, context, navigateToWebView, navigateToSettings, serviceRunningState, showLogoutDialog, scrollState, logMessagesState), composer), composer, 805309488, 501);
        } else {
            composer.Q();
        }
        // The restart lambda reruns this function with the same arguments when its state changes.
        a2_2 scopeUpdateScopeEndRestartGroup2 = composer.r();
        if (scopeUpdateScopeEndRestartGroup2 != null) {
            scopeUpdateScopeEndRestartGroup2.d = new MainScreenLambda(navigateToWebView, navigateToSettings, navigateToLogin, loginViewModel, settingsViewModel, updateViewModel, changed, 0);
        }
    }

    /**
     * The application context is used so the intent does not hold the caller's context.
     */
    public static final void startCampaignsService(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), (Class<?>) GetCampaignsService.class);
        // From API 26 a background start must go through startForegroundService. The service then
        // has to call startForeground promptly, or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void installUpdate(Context context, f1_2 mutableState, e.m_2 scanHost, je.u_2 coroutineScope, Update update, f3_2 snackbarHostState, UpdateViewModel updateViewModel) {
        // Without install permission, this opens the per-app unknown-sources settings and returns.
        // The update dialog stays open, so the user can retry after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
            Intent intentSetData = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES").setData(Uri.parse("package:" + context.getPackageName()));
            Intrinsics.checkNotNullExpressionValue(intentSetData, "setData(...)");
            scanHost.P(intentSetData);
            return;
        }
        // The dialog state is cleared before the coroutine is launched, so the dialog closes at
        // once rather than when the work finishes.
        mutableState.setValue(null);
        je.x_2.v(coroutineScope, null, null, new UpdateSuspendLambda(updateViewModel, update, snackbarHostState, context, null, 6), 3);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the original exception object propagates
        // unchanged.
        throw (T) thrown;
    }
}
