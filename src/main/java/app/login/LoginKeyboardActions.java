/*
 * Keyboard-action callback that triggers the same login as the login button. k() receives the
 * action receiver, checks that it is non-null, and passes the stored view model, scope, text
 * states, context and snackbar host to LoginScreens.LoginSideEffects. The mode value picks a
 * switch branch, but both branches make the identical call.
 */
package app.login;

import android.content.Context;

import b1.f1_2;

import i0.p0_2;

import y0.f3_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LoginKeyboardActions implements xd.c_2 {
    /**
     * Set once by the constructor; 0 selects case 0 and every other value the default branch.
     */
    public final int mode;
    public final je.u_2 scope;
    public final viewmodel.LoginViewModel viewModel;
    public final f1_2 serverUrlState;
    public final f1_2 emailState;
    public final f1_2 passwordState;
    public final f1_2 codeState;
    public final f3_2 snackbarHostState;
    public final Context context;
    public LoginKeyboardActions(je.u_2 coroutineScope, viewmodel.LoginViewModel loginViewModel, f1_2 serverUrlState, f1_2 emailState, f1_2 passwordState, f1_2 codeState, f3_2 snackbarHostState, Context context, int mode) {
        this.mode = mode;
        this.scope = coroutineScope;
        this.viewModel = loginViewModel;
        this.serverUrlState = serverUrlState;
        this.emailState = emailState;
        this.passwordState = passwordState;
        this.codeState = codeState;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Object k(Object actionScopeArg) {
        // The cast throws ClassCastException if the caller passes anything other than a p0_2, and
        // the check below throws on a null receiver, both before any login work starts.
        p0_2 keyboardActionScope = (p0_2) actionScopeArg;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
                LoginScreens.LoginSideEffects(
                        viewModel,
                        scope,
                        serverUrlState,
                        emailState,
                        passwordState,
                        codeState,
                        context,
                        snackbarHostState);
                break;
            default:
                Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
                LoginScreens.LoginSideEffects(
                        viewModel,
                        scope,
                        serverUrlState,
                        emailState,
                        passwordState,
                        codeState,
                        context,
                        snackbarHostState);
                break;
        }
        // Unit is returned in every mode, so the caller gets no result to act on.
        return Unit.INSTANCE;
    }
}
