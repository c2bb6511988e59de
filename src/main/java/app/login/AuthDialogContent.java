/*
 * Builds two parts of the two-factor step of the login flow, picked by kind. Kind 0 lays out a
 * column holding the R.string.two_factor_authentication_dialog_text text, a spacer and the code
 * field. Any other kind passes a LoginFunctionReference click handler and
 * LoginScreens.verifyButtonLabel to m2_2.b. Both branches capture the same login inputs: the view
 * model, scope, the server URL, email, password and code states, the context and the snackbar
 * host. Each branch rebuilds its callbacks only when a checked input reports a change or the slot
 * read by K holds b1.l_2.a.
 */
package app.login;

import app.core.StateSetter;

import android.content.Context;

import b1.a1_2;
import b1.f1_2;
import b1.u1_2;

import i0.q0_2;
import i0.r0_2;

import org.melverex.smsgateway.R;

import viewmodel.LoginFormState;
import viewmodel.LoginViewModel;

import y0.f3_2;
import y0.g4_2;
import y0.m2_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AuthDialogContent implements xd.e_2 {
    /**
     * Only the constructors set this: 0 in the one taking the view model first, 1 in the one
     * taking the scope first. j treats any value other than 0 like 1.
     */
    public final int kind;
    public final LoginViewModel viewModel;
    public final je.u_2 scope;
    public final f1_2 serverUrlState;
    public final f1_2 emailState;
    public final f1_2 passwordState;
    public final f1_2 codeState;
    public final Context context;
    public final f3_2 snackbarHostState;

    public AuthDialogContent(LoginViewModel viewModel, je.u_2 scope, f1_2 serverUrlState, f1_2 emailState,
            f1_2 passwordState, f1_2 codeState, Context context, f3_2 snackbarHostState) {
        kind = 0;
        this.viewModel = viewModel;
        this.scope = scope;
        this.serverUrlState = serverUrlState;
        this.emailState = emailState;
        this.passwordState = passwordState;
        this.codeState = codeState;
        this.context = context;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        // kind 0: dialog body with the code field; otherwise the confirm button
        switch (kind) {
            case 0:
                {
                    b1.r_2 composer = (b1.r_2) composerArg;
                    int changed = (Integer) changedArg;
                    // The column is built only when N returns true; otherwise Q is the only call.
                    // When (changed & 3) == 2, false is passed as the second argument.
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        o1.h alignment = o1.c_2.E;
                        o1.p_2 modifier = o1.p_2.a;
                        o1.s_2 columnModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
                        d0.r_2 columnPolicy = d0.p_2.a(d0.i_2.c, alignment, composer, 48);
                        long compositeKey = composer.T;
                        // Folds the 64-bit key into an int by XORing its high and low halves. For
                        // example, key 0x100000002 gives 0x100000003, which truncates to 3.
                        int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
                        u1_2 localMap = composer.l();
                        o1.s_2 materialized = o1.a_2.c(composer, columnModifier);
                        n2.a0_2 nodeFactory = n2.i_2.b;
                        composer.Z();
                        // When S is set a node is created from nodeFactory, otherwise j0 is
                        // called. The z setter calls that follow run in both cases.
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        b1.z_2.z(composer, columnPolicy, n2.i_2.e);
                        b1.z_2.z(composer, localMap, n2.i_2.d);
                        n2.h setKeyHash = n2.i_2.f;
                        // The key hash is written only when S is set or the value read by K
                        // differs from keyHash, so an unchanged hash is not written again.
                        if (composer.S || !Intrinsics.areEqual(composer.K(), keyHash)) {
                            l7.c_2.C(keyHash, composer, keyHash, setKeyHash);
                        }
                        b1.z_2.z(composer, materialized, n2.i_2.c);
                        g4_2.b(y6.f_2.E(R.string.two_factor_authentication_dialog_text, composer), null, 0L, 0L, 0L, 0L, 0,
                                false, 0, 0, null, composer, 0, 131070);
                        d0.d_2.a(composer, androidx.compose.foundation.layout.b.f(modifier, 0.0F, 5, 1));
                        f1_2 codeState = this.codeState;
                        String code = (String) codeState.getValue();
                        o1.s_2 fieldModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
                        String label = y6.f_2.E(R.string.label_two_factor_authentication_code, composer);
                        LoginViewModel viewModel = this.viewModel;
                        Integer codeError = ((LoginFormState) viewModel.formState.getValue()).codeError;
                        r0_2 keyboardOptions = new r0_2(3, 7, 115);
                        je.u_2 scope = this.scope;
                        // Uses | rather than || so that every h and f call runs on each pass,
                        // whatever the earlier calls returned.
                        boolean inputsChanged = composer.h(scope) | composer.h(viewModel);
                        f1_2 serverUrlState = this.serverUrlState;
                        boolean inputsChanged1 = inputsChanged | composer.f(serverUrlState);
                        f1_2 emailState = this.emailState;
                        boolean inputsChanged2 = inputsChanged1 | composer.f(emailState);
                        f1_2 passwordState = this.passwordState;
                        boolean inputsChanged3 = inputsChanged2 | composer.f(passwordState) | composer.f(codeState);
                        Context context = this.context;
                        boolean inputsChanged4 = inputsChanged3 | composer.h(context);
                        Object onDone = composer.K();
                        a1_2 empty = b1.l_2.a;
                        // A new LoginKeyboardActions (variant 0) is built and stored through g0
                        // only when a checked input changed or the slot is empty. Otherwise the
                        // object read by K is reused.
                        if (inputsChanged4 || onDone == empty) {
                            onDone = new LoginKeyboardActions(scope, viewModel, serverUrlState, emailState, passwordState,
                                    codeState, this.snackbarHostState, context, 0);
                            composer.g0(onDone);
                        }
                        xd.c_2 onDoneAction = (xd.c_2) onDone;
                        q0_2 keyboardActions = new q0_2(onDoneAction, 62);
                        boolean codeChanged = composer.f(codeState);
                        Object onCodeChange = composer.K();
                        // This setter captures only codeState, so it is rebuilt only when that
                        // state changes or the slot is empty. The code field uses StateSetter
                        // variant 2.
                        if (codeChanged || onCodeChange == empty) {
                            onCodeChange = new StateSetter(codeState, 2);
                            composer.g0(onCodeChange);
                        }
                        // codeError is read from the view model's current LoginFormState on this
                        // pass and may be null.
                        LoginScreens.LabeledTextField(code, (xd.c_2) onCodeChange, fieldModifier, label, null, codeError, null,
                                keyboardActions, keyboardOptions, composer, 384, 80);
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    b1.r_2 composer = (b1.r_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        je.u_2 scope = this.scope;
                        boolean scopeChanged = composer.h(scope);
                        LoginViewModel viewModel = this.viewModel;
                        boolean inputsChanged = scopeChanged | composer.h(viewModel);
                        f1_2 serverUrlState = this.serverUrlState;
                        boolean inputsChanged1 = inputsChanged | composer.f(serverUrlState);
                        f1_2 emailState = this.emailState;
                        boolean inputsChanged2 = inputsChanged1 | composer.f(emailState);
                        f1_2 passwordState = this.passwordState;
                        boolean inputsChanged3 = inputsChanged2 | composer.f(passwordState);
                        f1_2 codeState = this.codeState;
                        boolean inputsChanged4 = inputsChanged3 | composer.f(codeState);
                        Context context = this.context;
                        boolean inputsChanged5 = inputsChanged4 | composer.h(context);
                        Object onClick = composer.K();
                        // The handler is rebuilt when any of the seven checked inputs changes or
                        // the slot holds b1.l_2.a, and it is stored with g0 before m2_2.b receives
                        // it.
                        if (inputsChanged5 || onClick == b1.l_2.a) {
                            LoginFunctionReference confirmClick = new LoginFunctionReference(viewModel, scope, serverUrlState,
                                    emailState, passwordState, codeState, context, this.snackbarHostState);
                            composer.g0(confirmClick);
                            onClick = confirmClick;
                        }
                        // The third argument is the constant false here. LoginScreenContent passes
                        // its computed canSignIn in the same position.
                        m2_2.b((xd.a_2) onClick, null, false, null, null, null, null, LoginScreens.verifyButtonLabel,
                                composer, 805306368, 510);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Second constructor: it sets kind to 1, which selects the button branch in j, and takes the
     * scope before the view model.
     */
    public AuthDialogContent(je.u_2 scope, LoginViewModel viewModel, f1_2 serverUrlState, f1_2 emailState,
            f1_2 passwordState, f1_2 codeState, Context context, f3_2 snackbarHostState) {
        kind = 1;
        this.scope = scope;
        this.viewModel = viewModel;
        this.serverUrlState = serverUrlState;
        this.emailState = emailState;
        this.passwordState = passwordState;
        this.codeState = codeState;
        this.context = context;
        this.snackbarHostState = snackbarHostState;
    }
}
