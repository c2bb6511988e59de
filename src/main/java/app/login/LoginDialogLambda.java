package app.login;

import android.content.Context;

import viewmodel.LoginViewModel;
import kotlin.Unit;

/**
 * The logout confirmation's Yes button: logs out (LogoutAction).
 */
public final class LoginDialogLambda implements xd.e_2 {
    private final Context context;
    private final LoginViewModel loginViewModel;
    private final je.u_2 scope;
    private final y0.f3_2 snackbarHostState;

    public LoginDialogLambda(Context context, LoginViewModel loginViewModel, je.u_2 scope, y0.f3_2 snackbarHostState) {
        this.context = context;
        this.loginViewModel = loginViewModel;
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public Object j(Object composer, Object changed) {
        y0.m2_2.f(new LogoutAction(context, loginViewModel, scope, snackbarHostState), null, false, null, null, null,
                LoginScreens.yesButtonLabel, (b1.r_2) composer, 805306368, 510);
        return Unit.INSTANCE;
    }
}
