/*
 * Renders the login form inside the padding passed to e, in a full-size box that takes scrollState
 * and the padding values. While viewModel.loading is true, only k2_2.a is called. Otherwise nested
 * columns hold the R.drawable.icon image, the server URL, email and password fields, a sign-in
 * button and a QR sign-in text. Field text lives in the shared f1_2 states and field errors come
 * from the view model's current LoginFormState. Each callback is kept in the composer slot read by
 * K and rebuilt through g0 only when a captured input reports a change or the slot holds b1.l_2.a.
 * The password field's done action and the sign-in button capture the same inputs.
 */
package app.login;

import app.core.StateSetter;
import app.core.QrScanLambda;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import b1.a1_2;
import b1.f1_2;
import b1.o1_2;
import b1.u1_2;

import com.google.android.gms.internal.measurement.g5_2;

import i0.q0_2;
import i0.r0_2;

import org.melverex.smsgateway.R;

import viewmodel.LoginFormState;
import viewmodel.LoginViewModel;

import y.d1_2;

import y0.f3_2;
import y0.g4_2;
import y0.k2_2;
import y0.m2_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LoginScreenContent implements xd.f_2 {
    public final d1_2 scrollState;
    public final LoginViewModel viewModel;
    public final f1_2 serverUrlState;
    public final f1_2 emailState;
    public final je.u_2 scope;
    public final f1_2 passwordState;
    public final f1_2 codeState;
    public final Context context;
    public final e.m_2 qrLauncher;
    public final f1_2 showPasswordState;
    public final f3_2 snackbarHostState;

    public LoginScreenContent(d1_2 scrollState, LoginViewModel viewModel, f1_2 serverUrlState, f1_2 emailState,
            je.u_2 scope, f1_2 passwordState, f1_2 codeState, Context context, e.m_2 qrLauncher,
            f1_2 showPasswordState, f3_2 snackbarHostState) {
        this.scrollState = scrollState;
        this.viewModel = viewModel;
        this.serverUrlState = serverUrlState;
        this.emailState = emailState;
        this.scope = scope;
        this.passwordState = passwordState;
        this.codeState = codeState;
        this.context = context;
        this.qrLauncher = qrLauncher;
        this.showPasswordState = showPasswordState;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object e(Object paddingArg, Object composerArg, Object changedArg) {
        d0.k0_2 paddingValues = (d0.k0_2) paddingArg;
        b1.r_2 composer = (b1.r_2) composerArg;
        int changed = (Integer) changedArg;
        // When bits 1 and 2 of changed are both clear, the result of f on paddingValues is folded
        // in: 4 when f returns true, 2 otherwise. For example, changed = 0 with f true becomes 4.
        if ((changed & 6) == 0) {
            changed |= composer.f(paddingValues) ? 4 : 2;
        }
        // Mask 0x13 keeps bits 0, 1 and 4, so the second argument is false only when those bits
        // equal 0x12. For example, changed = 0x12 (bit 1 from the padding check plus bit 4) gives
        // false.
        if (composer.N(changed & 1, (changed & 0x13) != 18)) {
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
            o1.s_2 boxModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.a_2.g(androidx.compose.foundation.a_2.a(fillMaxSize,
                    ((y0.f0_2) composer.j(y0.h0_2.a)).F, v1.f0_2.a), scrollState), paddingValues);
            l2.m0_2 boxPolicy = d0.l_2.d(o1.c_2.v, false);
            long boxKey = composer.T;
            // Each nested layout below repeats this high-XOR-low fold on the key it reads from T
            // at that moment.
            int boxKeyHash = (int) (boxKey ^ boxKey >>> 32);
            u1_2 boxLocals = composer.l();
            o1.s_2 boxMaterialized = o1.a_2.c(composer, boxModifier);
            n2.a0_2 nodeFactory = n2.i_2.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            n2.h setPolicy = n2.i_2.e;
            b1.z_2.z(composer, boxPolicy, setPolicy);
            n2.h setLocals = n2.i_2.d;
            b1.z_2.z(composer, boxLocals, setLocals);
            n2.h setKeyHash = n2.i_2.f;
            // The hash is written only on the S path or when K returns a different value. The same
            // rule applies to every layout that follows.
            if (composer.S || !Intrinsics.areEqual(composer.K(), boxKeyHash)) {
                l7.c_2.C(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            n2.h setModifier = n2.i_2.c;
            b1.z_2.z(composer, boxMaterialized, setModifier);
            LoginViewModel viewModel = this.viewModel;
            o1_2 loading = viewModel.loading;
            o1_2 formState = viewModel.formState;
            // The two branches pass different constants to V and both end with p(false), so no
            // field or button is emitted while loading is true.
            if ((Boolean) loading.getValue()) {
                composer.V(-703961805);
                k2_2.a(null, 0L, 0.0F, 0L, 0, composer, 0);
                composer.p(false);
            } else {
                composer.V(-703704784);
                d0.c_2 top = d0.i_2.c;
                d0.r_2 formPolicy = d0.p_2.a(top, o1.c_2.D, composer, 0);
                long formKey = composer.T;
                int formKeyHash = (int) (formKey ^ formKey >>> 32);
                u1_2 formLocals = composer.l();
                o1.p_2 modifier = o1.p_2.a;
                o1.s_2 formMaterialized = o1.a_2.c(composer, modifier);
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.j0();
                }
                b1.z_2.z(composer, formPolicy, setPolicy);
                b1.z_2.z(composer, formLocals, setLocals);
                if (composer.S || !Intrinsics.areEqual(composer.K(), formKeyHash)) {
                    l7.c_2.C(formKeyHash, composer, formKeyHash, setKeyHash);
                }
                b1.z_2.z(composer, formMaterialized, setModifier);
                o1.h alignment = o1.c_2.E;
                d0.e_2 center = d0.i_2.e;
                // One value of 20 serves as the padding of the icon column and of the fields
                // column, and as the height of the spacer after the sign-in button.
                float padding = 20;
                o1.s_2 logoModifier = androidx.compose.foundation.layout.b.e(fillMaxSize, padding);
                d0.r_2 logoPolicy = d0.p_2.a(center, alignment, composer, 54);
                long logoKey = composer.T;
                int logoKeyHash = (int) (logoKey ^ logoKey >>> 32);
                u1_2 logoLocals = composer.l();
                o1.s_2 logoMaterialized = o1.a_2.c(composer, logoModifier);
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.j0();
                }
                b1.z_2.z(composer, logoPolicy, setPolicy);
                b1.z_2.z(composer, logoLocals, setLocals);
                if (composer.S || !Intrinsics.areEqual(composer.K(), logoKeyHash)) {
                    l7.c_2.C(logoKeyHash, composer, logoKeyHash, setKeyHash);
                }
                b1.z_2.z(composer, logoMaterialized, setModifier);
                g5_2.a(x9.b.v(R.drawable.icon, composer, 6), null, androidx.compose.foundation.layout.c_2.h(modifier, 128), null,
                        null, 0.0F, composer, 432, 120);
                // Closes the icon column, so the fields column opened next sits beside it inside
                // the form column.
                composer.p(true);
                o1.s_2 fieldsModifier = androidx.compose.foundation.layout.b.e(fillMaxSize, padding);
                d0.r_2 fieldsPolicy = d0.p_2.a(center, alignment, composer, 54);
                long fieldsKey = composer.T;
                int fieldsKeyHash = (int) (fieldsKey ^ fieldsKey >>> 32);
                u1_2 fieldsLocals = composer.l();
                o1.s_2 fieldsMaterialized = o1.a_2.c(composer, fieldsModifier);
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.j0();
                }
                b1.z_2.z(composer, fieldsPolicy, setPolicy);
                b1.z_2.z(composer, fieldsLocals, setLocals);
                if (composer.S || !Intrinsics.areEqual(composer.K(), fieldsKeyHash)) {
                    l7.c_2.C(fieldsKeyHash, composer, fieldsKeyHash, setKeyHash);
                }
                b1.z_2.z(composer, fieldsMaterialized, setModifier);
                d0.r_2 inputsPolicy = d0.p_2.a(top, alignment, composer, 48);
                long inputsKey = composer.T;
                int inputsKeyHash = (int) (inputsKey ^ inputsKey >>> 32);
                u1_2 inputsLocals = composer.l();
                o1.s_2 inputsMaterialized = o1.a_2.c(composer, modifier);
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.j0();
                }
                b1.z_2.z(composer, inputsPolicy, setPolicy);
                b1.z_2.z(composer, inputsLocals, setLocals);
                if (composer.S || !Intrinsics.areEqual(composer.K(), inputsKeyHash)) {
                    l7.c_2.C(inputsKeyHash, composer, inputsKeyHash, setKeyHash);
                }
                b1.z_2.z(composer, inputsMaterialized, setModifier);
                // Blank check on an empty constant, so the server URL field is shown
                boolean showServerUrl = ge.l_2.l0("");
                f1_2 serverUrlState = this.serverUrlState;
                a1_2 empty = b1.l_2.a;
                // The else branch still calls V with its own constant, so both paths reach the
                // shared p(false) below.
                if (showServerUrl) {
                    composer.V(812506725);
                    String serverUrl = (String) serverUrlState.getValue();
                    boolean serverUrlChanged = composer.f(serverUrlState);
                    Object onServerUrlChange = composer.K();
                    if (serverUrlChanged || onServerUrlChange == empty) {
                        // Variant 3 is used for the server URL. The email, password and code
                        // setters use 4, 5 and 2.
                        onServerUrlChange = new StateSetter(serverUrlState, 3);
                        composer.g0(onServerUrlChange);
                    }
                    LoginScreens.LabeledTextField(serverUrl, (xd.c_2) onServerUrlChange, null, y6.f_2.E(R.string.label_server_url, composer), null,
                            ((LoginFormState) formState.getValue()).serverUrlError, null, null, new r0_2(0, 6, 119), composer, 100663296, 212);
                    d0.d_2.a(composer, androidx.compose.foundation.layout.b.e(modifier, 4));
                } else {
                    composer.V(802008699);
                }
                composer.p(false);
                f1_2 emailState = this.emailState;
                String email = (String) emailState.getValue();
                boolean emailChanged = composer.f(emailState);
                Object onEmailChange = composer.K();
                if (emailChanged || onEmailChange == empty) {
                    onEmailChange = new StateSetter(emailState, 4);
                    composer.g0(onEmailChange);
                }
                LoginScreens.LabeledTextField(email, (xd.c_2) onEmailChange, null, y6.f_2.E(R.string.label_email_address, composer), null,
                        ((LoginFormState) formState.getValue()).emailError, null, null, new r0_2(0, 6, 119), composer, 100663296, 212);
                d0.d_2.a(composer, androidx.compose.foundation.layout.b.e(modifier, 4));
                f1_2 passwordState = this.passwordState;
                String password = (String) passwordState.getValue();
                String passwordLabel = y6.f_2.E(R.string.label_password, composer);
                Integer passwordError = ((LoginFormState) formState.getValue()).passwordError;
                f1_2 showPasswordState = this.showPasswordState;
                // When showPasswordState is true, d3.g0_2.r is used. Otherwise a new d3.t_2 is
                // created on every pass.
                d3.h0_2 visualTransformation = ((Boolean) showPasswordState.getValue()).booleanValue() ? d3.g0_2.r : new d3.t_2();
                r0_2 keyboardOptions = new r0_2(7, 7, 115);
                je.u_2 scope = this.scope;
                // Seven inputs are combined with non-short-circuit |, so every h and f call runs
                // on each pass.
                boolean inputsChanged = composer.h(scope) | composer.h(viewModel) | composer.f(serverUrlState)
                        | composer.f(emailState) | composer.f(passwordState);
                f1_2 codeState = this.codeState;
                boolean inputsChanged1 = inputsChanged | composer.f(codeState);
                Context context = this.context;
                boolean inputsChanged2 = inputsChanged1 | composer.h(context);
                Object onDone = composer.K();
                f3_2 snackbarHostState = this.snackbarHostState;
                if (inputsChanged2 || onDone == empty) {
                    // This screen uses variant 1 of LoginKeyboardActions. The two-factor code
                    // field builds variant 0 from the same inputs.
                    onDone = new LoginKeyboardActions(scope, viewModel, serverUrlState, emailState, passwordState, codeState,
                            snackbarHostState, context, 1);
                    composer.g0(onDone);
                }
                xd.c_2 onDoneAction = (xd.c_2) onDone;
                q0_2 keyboardActions = new q0_2(onDoneAction, 62);
                boolean passwordChanged = composer.f(passwordState);
                Object onPasswordChange = composer.K();
                if (passwordChanged || onPasswordChange == empty) {
                    onPasswordChange = new StateSetter(passwordState, 5);
                    composer.g0(onPasswordChange);
                }
                LoginScreens.LabeledTextField(password, (xd.c_2) onPasswordChange, null, passwordLabel,
                        j1.j_2.d(-1295279210, new AuthFormContent(showPasswordState, 1), composer), passwordError,
                        visualTransformation, keyboardActions, keyboardOptions, composer, 24576, 4);
                d0.d_2.a(composer, androidx.compose.foundation.layout.b.e(modifier, 12));
                // True only when l0 returns false for the server URL, the email and the password.
                // && stops at the first value for which l0 returns true.
                boolean canSignIn = !ge.l_2.l0((String) serverUrlState.getValue()) && !ge.l_2.l0((String) emailState.getValue())
                        && !ge.l_2.l0((String) passwordState.getValue());
                o1.s_2 buttonModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 0.8F),
                        50);
                // Checks the same seven inputs as the done action. When any of them changes, a new
                // LoginButtonAction replaces the cached one.
                boolean clickInputsChanged = composer.h(scope) | composer.h(viewModel) | composer.f(serverUrlState)
                        | composer.f(emailState) | composer.f(passwordState) | composer.f(codeState) | composer.h(context);
                Object onSignInClick = composer.K();
                if (clickInputsChanged || onSignInClick == empty) {
                    onSignInClick = new LoginButtonAction(viewModel, scope, serverUrlState, emailState, passwordState, codeState,
                            context, snackbarHostState);
                    composer.g0(onSignInClick);
                }
                m2_2.b((xd.a_2) onSignInClick, buttonModifier, canSignIn, null, null, null, null, LoginScreens.signInButtonLabel,
                        composer, 805306416, 504);
                d0.d_2.a(composer, androidx.compose.foundation.layout.b.e(modifier, padding));
                String qrLabel = y6.f_2.E(R.string.action_sign_in_using_qr, composer);
                e.m_2 qrLauncher = this.qrLauncher;
                boolean launcherChanged = composer.h(qrLauncher);
                Object onQrClick = composer.K();
                if (launcherChanged || onQrClick == empty) {
                    // QrScanLambda variant 7 captures only qrLauncher, so it is rebuilt only when
                    // the launcher object changes or the slot is empty.
                    onQrClick = new QrScanLambda(7, qrLauncher);
                    composer.g0(onQrClick);
                }
                // The cached onQrClick is passed to a_2.c together with the plain modifier, and
                // the result becomes the QR text's modifier.
                g4_2.b(qrLabel, androidx.compose.foundation.a_2.c(modifier, null, (xd.a_2) onQrClick, 15), 0L, 0L, 0L, 0L, 0, false, 0, 0,
                        null, composer, 0, 131068);
                // These three p(true) calls close the inputs, fields and form columns in reverse
                // order of opening. p(false) then closes the group opened by V.
                composer.p(true);
                composer.p(true);
                composer.p(true);
                composer.p(false);
            }
            // Closes the outer box. This runs after either branch of the loading check.
            composer.p(true);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
