package app.login;

import android.content.Context;

import b1.f1_2;

import y0.f3_2;
import kotlin.Unit;

/**
 * Function-reference form of the login action. Calling a() runs the same LoginSideEffects as the
 * button and keyboard paths.
 */
public final class LoginFunctionReference extends yd.i_2 implements xd.a_2 {
    public final je.u_2 scope;
    public final viewmodel.LoginViewModel viewModel;
    public final f1_2 usernameState;
    public final f1_2 passwordState;
    public final f1_2 serverState;
    public final f1_2 tokenState;
    public final f3_2 snackbarHostState;
    public final Context context;
    public LoginFunctionReference(viewmodel.LoginViewModel viewModel, je.u_2 coroutineScope, f1_2 mutableState, f1_2 mutableState2, f1_2 mutableState3, f1_2 mutableState4, Context context, f3_2 snackbarHostState) {
        // The name and descriptor passed up describe the referenced login function. They are
        // metadata only; a() does not read them.
        super(0, yd.j_2.class, "login", "Login$login(Lkotlinx/coroutines/CoroutineScope;Lorg/melverex/smsgateway/ui/login/LoginViewModel;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;)V", 0);
        this.scope = coroutineScope;
        this.viewModel = viewModel;
        this.usernameState = mutableState;
        this.passwordState = mutableState2;
        this.serverState = mutableState3;
        this.tokenState = mutableState4;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Object a() {
        LoginScreens.LoginSideEffects(this.viewModel, this.scope, this.usernameState, this.passwordState, this.serverState, this.tokenState, this.context, this.snackbarHostState);
        return Unit.INSTANCE;
    }
}
