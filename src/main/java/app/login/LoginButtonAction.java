package app.login;

import android.content.Context;

import b1.f1_2;

import y0.f3_2;
import kotlin.Unit;

/**
 * Click handler for the login button. It holds the same states as the keyboard action, so both
 * paths run an identical LoginSideEffects call.
 */
public final class LoginButtonAction implements xd.a_2 {
    public final je.u_2 scope;
    public final viewmodel.LoginViewModel viewModel;
    public final f1_2 usernameState;
    public final f1_2 passwordState;
    public final f1_2 serverState;
    public final f1_2 tokenState;
    public final f3_2 snackbarHostState;
    public final Context context;


    /**
     * Argument order differs from LoginKeyboardActions: view model before scope, and context
     * before the snackbar host state.
     */
    public LoginButtonAction(viewmodel.LoginViewModel loginViewModel, je.u_2 coroutineScope, f1_2 mutableState, f1_2 mutableState2, f1_2 mutableState3, f1_2 mutableState4, Context context, f3_2 snackbarHostState) {
        this.scope = coroutineScope;
        this.viewModel = loginViewModel;
        this.usernameState = mutableState;
        this.passwordState = mutableState2;
        this.serverState = mutableState3;
        this.tokenState = mutableState4;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Object a() {
        LoginScreens.LoginSideEffects(
                this.viewModel,
                this.scope,
                this.usernameState,
                this.passwordState,
                this.serverState,
                this.tokenState,
                this.context,
                this.snackbarHostState);
        return Unit.INSTANCE;
    }
}
