/*
 * Holds two login-screen composable lambdas and picks one by kind when invoked. Kind 3 calls
 * LoginContent again with the stored changed bits. Any other kind draws the Cancel text button,
 * whose click empties the code state and hides the view model's dialog. Each constructor fills
 * only the fields its own branch reads and leaves the rest null or 0.
 */
package app.core;

import app.login.LoginScreens;

import org.melverex.smsgateway.R;

import viewmodel.LoginViewModel;
import kotlin.Unit;

/**
 * Login-screen lambdas, by kind: 2 the two-factor dialog's Cancel button (closes the dialog and
 * clears the code), 3 the restart of LoginContent.
 */
public final class ActionLambda implements xd.e_2 {
    public final int kind;
    public final b1.f1_2 codeState;
    public final LoginViewModel viewModel;
    public final xd.a_2 navigateToMain;
    public final int changed;

    /**
     * For the Cancel-button kind. navigateToMain stays null and changed stays 0, since only kind 3
     * reads them.
     */
    public ActionLambda(b1.f1_2 codeState, int kind, LoginViewModel viewModel) {
        this.kind = kind;
        this.codeState = codeState;
        this.viewModel = viewModel;
        this.navigateToMain = null;
        this.changed = 0;
    }

    /**
     * For kind 3. codeState stays null here, so pairing this constructor with any other kind would
     * make the Cancel click dereference a null state.
     */
    public ActionLambda(int changed, int kind, xd.a_2 navigateToMain, LoginViewModel viewModel) {
        this.kind = kind;
        this.codeState = null;
        this.viewModel = viewModel;
        this.navigateToMain = navigateToMain;
        this.changed = changed;
    }

    @Override
    public Object j(Object composerArg, Object changedArg) {
        b1.r_2 composer = (b1.r_2) composerArg;
        if (kind == 3) {
            // changed | 1 goes through b1.z_2.C before it reaches LoginContent; for example,
            // changed 4 becomes 5 first.
            LoginScreens.LoginContent(navigateToMain, viewModel, composer, b1.z_2.C(changed | 1));
            return Unit.INSTANCE;
        }
        // The code is emptied before the dialog is hidden, so the dialog opens again with no
        // leftover code.
        xd.a_2 onCancel = () -> {
            codeState.setValue("");
            viewModel.showDialog.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        };
        y0.m2_2.f(onCancel, null, false, null, null, null, LoginScreens.cancelTextButtonLabel, composer, 805306368, 510);
        return Unit.INSTANCE;
    }
}
