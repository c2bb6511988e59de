/*
 * Wraps the login inputs in a no-argument callback: the constructor keeps the view model,
 * coroutine scope, four text states, context and snackbar host, and each call to a() runs
 * LoginScreens.LoginSideEffects with them and returns Unit.
 */
package app.login;

import android.content.Context;

import b1.f1_2;

import y0.f3_2;
import kotlin.Unit;

public final class LoginButtonAction implements xd.a_2 {
    public final je.u_2 scope;
    public final viewmodel.LoginViewModel viewModel;
    public final f1_2 serverUrlState;
    public final f1_2 emailState;
    public final f1_2 passwordState;
    public final f1_2 codeState;
    public final f3_2 snackbarHostState;
    public final Context context;


    public LoginButtonAction(viewmodel.LoginViewModel loginViewModel, je.u_2 coroutineScope, f1_2 serverUrlState, f1_2 emailState, f1_2 passwordState, f1_2 codeState, Context context, f3_2 snackbarHostState) {
        this.scope = coroutineScope;
        this.viewModel = loginViewModel;
        this.serverUrlState = serverUrlState;
        this.emailState = emailState;
        this.passwordState = passwordState;
        this.codeState = codeState;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    /**
     * LoginSideEffects takes context before snackbarHostState, the reverse of this constructor's
     * order, so keep both call sites in step when adding or moving a parameter.
     */
    @Override
    public final Object a() {
        LoginScreens.LoginSideEffects(
                this.viewModel,
                this.scope,
                this.serverUrlState,
                this.emailState,
                this.passwordState,
                this.codeState,
                this.context,
                this.snackbarHostState);
        return Unit.INSTANCE;
    }
}
