/*
 * Performs the same login as LoginButtonAction but is built on yd.i_2: a() forwards the stored
 * view model, scope, four text states, context and snackbar host to LoginScreens.LoginSideEffects
 * and returns Unit.
 */
package app.login;

import android.content.Context;

import b1.f1_2;

import y0.f3_2;
import kotlin.Unit;

public final class LoginFunctionReference extends yd.i_2 implements xd.a_2 {
    public final je.u_2 scope;
    public final viewmodel.LoginViewModel viewModel;
    public final f1_2 serverUrlState;
    public final f1_2 emailState;
    public final f1_2 passwordState;
    public final f1_2 codeState;
    public final f3_2 snackbarHostState;
    public final Context context;
    public LoginFunctionReference(viewmodel.LoginViewModel viewModel, je.u_2 coroutineScope, f1_2 serverUrlState, f1_2 emailState, f1_2 passwordState, f1_2 codeState, Context context, f3_2 snackbarHostState) {
        // The super call receives 0, matching the zero parameters a() takes, plus the name "login"
        // and a signature string that lists the scope first and the view model second, unlike this
        // constructor.
        super(0, yd.j_2.class, "login", "Login$login(Lkotlinx/coroutines/CoroutineScope;Lorg/melverex/smsgateway/ui/login/LoginViewModel;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;)V", 0);
        this.scope = coroutineScope;
        this.viewModel = viewModel;
        this.serverUrlState = serverUrlState;
        this.emailState = emailState;
        this.passwordState = passwordState;
        this.codeState = codeState;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Object a() {
        // Nothing here catches failures, so any exception from LoginSideEffects reaches the caller
        // of a().
        LoginScreens.LoginSideEffects(this.viewModel, this.scope, this.serverUrlState, this.emailState, this.passwordState, this.codeState, this.context, this.snackbarHostState);
        return Unit.INSTANCE;
    }
}
