/*
 * Forwards an install-update request as a no-argument action. The constructor stores a context, an
 * f1_2 state holder, an e.m_2 navigator, a coroutine scope, the Update, a SnackbarHostState and an
 * UpdateViewModel, and each a() call passes all seven to MainScreenKt.installUpdate in the
 * constructor's parameter order and returns Unit.
 */
package app.login;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;

import app.license.UpdateViewModel;

import b1.f1_2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import org.melverex.smsgateway.data.model.Update;

public final class UpdateAction implements xd.a_2<Unit> {
    public final Context context;
    public final e.m_2 navigator;
    public final Update update;
    public final f1_2 loginState;
    public final CoroutineScope scope;
    public final UpdateViewModel loginViewModel;
    public final SnackbarHostState snackbarHostState;

    public UpdateAction(
            Context context,
            f1_2 loginState,
            e.m_2 navigator,
            CoroutineScope scope,
            Update update,
            SnackbarHostState snackbarHostState,
            UpdateViewModel loginViewModel) {
        this.context = context;
        this.navigator = navigator;
        this.update = update;
        this.loginState = loginState;
        this.scope = scope;
        this.loginViewModel = loginViewModel;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Unit a() {
        // The scope is cast to je.u_2 and snackbarHostState to y0.f3_2, so objects of any other
        // runtime type make a() throw ClassCastException before installUpdate runs.
        MainScreenKt.installUpdate(
                context,
                loginState,
                navigator,
                (je.u_2) scope,
                update,
                (y0.f3_2) snackbarHostState,
                loginViewModel
        );
        return Unit.INSTANCE;
    }
}
