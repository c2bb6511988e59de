/*
 * Wraps the logout step as a no-argument action. The constructor stores a Context, a
 * LoginViewModel, a CoroutineScope and a SnackbarHostState, and each a() call builds a fresh
 * AuthTask from them and passes it to je.x_2.v with the scope. The super call receives a name and
 * a descriptor naming Main$logout.
 */
package app.login;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;

import viewmodel.LoginViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class LogoutAction extends yd.i_2 implements xd.a_2<Unit> {
    public final CoroutineScope scope;
    public final LoginViewModel loginViewModel;
    public final SnackbarHostState snackbarHostState;
    public final Context context;

    public LogoutAction(
            Context context,
            LoginViewModel loginViewModel,
            CoroutineScope scope,
            SnackbarHostState snackbarHostState) {
        super(0, yd.j_2.class, "logout", "Main$logout(Lkotlinx/coroutines/CoroutineScope;Lorg/melverex/smsgateway/ui/login/LoginViewModel;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;)V", 0);
        this.scope = scope;
        this.loginViewModel = loginViewModel;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    /**
     * Passes the scope, two nulls, the task and 3 to je.x_2.v; the task gets null and 0 as its
     * last two arguments, nothing is kept between calls, and Unit.INSTANCE is returned.
     */
    @Override
    public final Unit a() {
        // Launches the logout coroutine in the given scope.
        je.x_2.v(scope, null, null, new AuthTask(
                loginViewModel,
                snackbarHostState,
                context,
                null,
                0
        ), 3);
        return Unit.INSTANCE;
    }
}
