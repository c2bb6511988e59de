/*
 * Builds the login, settings and web login screens as Compose functions that share one shape. Each
 * folds comparisons of its arguments into a $dirty int. The result of composer.N then chooses
 * between running the body and calling composer.Q(). Each ends by storing a new object in the d
 * field of the value from composer.r(), built from the original arguments. LoginContent keeps its
 * form fields in saved holders, wires a QR launcher and can show a two-factor dialog and the
 * LocalizedDismissDialog language dialog. SettingsScreen and WebLoginScreen watch the repository's
 * logged-in user and call navigateToLogin when it is null, while LoginContent calls navigateToMain
 * when it is non-null.
 */
package app.login;

import app.compose.LaunchBlock;
import app.compose.ScopeAction;
import app.core.ActionLambda;
import app.core.NavigateLambda;
import app.core.StateSetter;
import app.core.ValueHolder;
import app.di.LogBufferLocal;
import app.ui.layout.ComposableLambdaBlock;
import app.license.LogBuffer;
import app.license.SettingsViewModel;
import app.ui.ContextCallback;
import viewmodel.LoginViewModel;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.webkit.CookieManager;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b1.a1_2;
import b1.a2_2;
import b1.a3_2;
import b1.f1_2;

import i0.q0_2;
import i0.r0_2;

import java.util.Locale;

import org.melverex.smsgateway.data.model.LoggedInUser;

import y.d1_2;

import y0.e2_2;
import y0.f3_2;
import y0.g4_2;
import y0.m2_2;
import y0.m4_2;
import y0.n4_2;
import y0.s2_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Static holders built once at class load and shared by every call site; each pairs a fixed int
 * with a ButtonContent or ComposableLambdaBlock index, and only twoFactorDialogTitle is used in this
 * file.
 */
public abstract class LoginScreens {
    /**
     * There are thirty-six holders. ButtonContent indices run from 0 to 14 and
     * ComposableLambdaBlock indices from 1 to 21, each used once within its class. Every holder
     * passes false as its last argument.
     */
    public static final j1.e_2 cancelTextButtonLabel = new j1.e_2(735326121, new ButtonContent(0), false);
    public static final j1.e_2 verifyButtonLabel = new j1.e_2(-1050727102, new ButtonContent(1), false);
    public static final j1.e_2 cancelButtonLabel = new j1.e_2(1193831296, new ButtonContent(2), false);
    /**
     * LoginContent passes this holder straight to m2_2.a alongside the confirm, dismiss and text
     * slots, so changing it changes the two-factor dialog without touching LoginContent.
     */
    public static final j1.e_2 twoFactorDialogTitle = new j1.e_2(2045765550, new ComposableLambdaBlock(1), false);
    public static final j1.e_2 loginTopBarTitle = new j1.e_2(1566088612, new ComposableLambdaBlock(2), false);
    public static final j1.e_2 loginLanguageIcon = new j1.e_2(-2001233070, new ComposableLambdaBlock(3), false);
    public static final j1.e_2 signInButtonLabel = new j1.e_2(84648183, new ButtonContent(3), false);
    public static final j1.e_2 yesButtonLabel = new j1.e_2(364705448, new ButtonContent(4), false);
    public static final j1.e_2 noButtonLabel = new j1.e_2(970480230, new ButtonContent(5), false);
    public static final j1.e_2 logoutDialogTitle = new j1.e_2(2010261524, new ComposableLambdaBlock(4), false);
    public static final j1.e_2 logoutDialogText = new j1.e_2(-1981818381, new ComposableLambdaBlock(5), false);
    public static final j1.e_2 setDefaultYesButtonLabel = new j1.e_2(1330268265, new ButtonContent(6), false);
    public static final j1.e_2 setDefaultNoButtonLabel = new j1.e_2(1936043047, new ButtonContent(7), false);
    public static final j1.e_2 setDefaultDialogTitle = new j1.e_2(-1319142955, new ComposableLambdaBlock(6), false);
    public static final j1.e_2 setDefaultDialogText = new j1.e_2(-1016255564, new ComposableLambdaBlock(7), false);
    public static final j1.e_2 updateYesButtonLabel = new j1.e_2(1036133956, new ButtonContent(8), false);
    public static final j1.e_2 updateNoButtonLabel = new j1.e_2(-1405323834, new ButtonContent(9), false);
    public static final j1.e_2 updateDialogTitle = new j1.e_2(310015320, new ComposableLambdaBlock(8), false);
    public static final j1.e_2 updateDialogText = new j1.e_2(1236770073, new ComposableLambdaBlock(9), false);
    public static final j1.e_2 mainTopBarTitle = new j1.e_2(1899591030, new ComposableLambdaBlock(10), false);
    public static final j1.e_2 mainLanguageIcon = new j1.e_2(67467684, new ComposableLambdaBlock(11), false);
    public static final j1.e_2 stopServiceIcon = new j1.e_2(-978801936, new ButtonContent(10), false);
    public static final j1.e_2 startServiceIcon = new j1.e_2(-1843669689, new ButtonContent(11), false);
    public static final j1.e_2 showPanelIcon = new j1.e_2(-873579160, new ButtonContent(12), false);
    public static final j1.e_2 settingsIcon = new j1.e_2(-1222812463, new ButtonContent(13), false);
    public static final j1.e_2 logoutIcon = new j1.e_2(604686576, new ButtonContent(14), false);
    public static final j1.e_2 settingsTopBarTitle = new j1.e_2(-1129855451, new ComposableLambdaBlock(12), false);
    public static final j1.e_2 backIcon = new j1.e_2(-273617212, new ComposableLambdaBlock(13), false);
    public static final j1.e_2 syncReceivedTitle = new j1.e_2(1136786338, new ComposableLambdaBlock(14), false);
    public static final j1.e_2 syncReceivedSummary = new j1.e_2(588681382, new ComposableLambdaBlock(15), false);
    public static final j1.e_2 syncCallLogTitle = new j1.e_2(1920563097, new ComposableLambdaBlock(16), false);
    public static final j1.e_2 syncCallLogSummary = new j1.e_2(-822289507, new ComposableLambdaBlock(17), false);
    public static final j1.e_2 setDefaultPreferenceTitle = new j1.e_2(632684647, new ComposableLambdaBlock(18), false);
    public static final j1.e_2 webPanelTopBarTitle = new j1.e_2(1329628741, new ComposableLambdaBlock(19), false);
    public static final j1.e_2 webPanelBackIcon = new j1.e_2(-844003706, new ComposableLambdaBlock(20), false);
    public static final j1.e_2 webPanelRefreshIcon = new j1.e_2(-595581838, new ComposableLambdaBlock(21), false);

    /**
     * Draws an e2_2.a text field and, when supportingTextId is non-null, marks it as an error and
     * shows that string resource underneath. In $default, bit 0x4 stands for modifier, 0x10 for
     * leadingIcon, 0x40 for visualTransformation and 0x80 for shape; textStyle has no default. For
     * example, $default = 0x14 replaces modifier with o1.p_2.a and leadingIcon with null, while
     * the passed visualTransformation and shape are kept.
     */
    public static final void LabeledTextField(String value, xd.c_2 onValueChange, o1.s_2 modifier, String label, xd.e_2 leadingIcon, Integer supportingTextId, d3.h0_2 visualTransformation, q0_2 shape, r0_2 textStyle, b1.r_2 composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Intrinsics.checkNotNullParameter(label, "label");
        composer.X(1752948408);
        // Each argument owns a slot with two bits: the higher one when composer.f or composer.h
        // returns true, the lower one otherwise. Value uses 4 or 2 and onValueChange uses 32 or
        // 16.
        int $dirty = (composer.f(value) ? 4 : 2) | $changed | (composer.h(onValueChange) ? 32 : 16);
        int defaultModifier = $default & 4;
        o1.s_2 modifierAfter;
        if (defaultModifier != 0) {
            // A defaulted modifier sets both bits of its slot (0x180 = 256 + 128) without any
            // comparison, because the passed value is replaced by o1.p_2.a before use.
            $dirty |= 0x180;
            modifierAfter = modifier;
        } else if (($changed & 0x180) == 0) {
            modifierAfter = modifier;
            $dirty |= composer.f(modifier) ? 256 : 128;
        } else {
            modifierAfter = modifier;
        }
        int $dirty2 = $dirty | (composer.f(label) ? 2048 : 1024);
        int defaultLeadingIcon = $default & 0x10;
        xd.e_2 leadingIconAfter;
        if (defaultLeadingIcon != 0) {
            $dirty2 |= 0x6000;
            leadingIconAfter = leadingIcon;
        } else if (($changed & 0x6000) == 0) {
            leadingIconAfter = leadingIcon;
            $dirty2 |= composer.h(leadingIcon) ? 16384 : 8192;
        } else {
            leadingIconAfter = leadingIcon;
        }
        int $dirty3 = $dirty2 | (composer.f(supportingTextId) ? 131072 : 65536);
        int defaultVisualTransformation = $default & 0x40;
        int $dirty4;
        d3.h0_2 visualTransformation2;
        // Unlike modifier and leadingIcon, visualTransformation and shape ignore $changed and are
        // always compared unless defaulted.
        if (defaultVisualTransformation != 0) {
            $dirty4 = $dirty3 | 0x180000;
            visualTransformation2 = visualTransformation;
        } else {
            visualTransformation2 = visualTransformation;
            $dirty4 = $dirty3 | (composer.f(visualTransformation) ? 1048576 : 524288);
        }
        int defaultShape = $default & 0x80;
        int $dirty5;
        if (defaultShape != 0) {
            $dirty5 = $dirty4 | 0xc00000;
        } else {
            $dirty5 = $dirty4 | (composer.f(shape) ? 8388608 : 4194304);
        }
        // textStyle is compared only when $changed carries neither of its two bits, and it is
        // never defaulted.
        if (($changed & 0x6000000) == 0) {
            $dirty5 |= composer.f(textStyle) ? 67108864 : 33554432;
        }
        a2_2 scopeUpdate;
        FormTextField update;
        q0_2 shape2;
        // 0x2492493 equals 38347923, so the second argument is false only when every masked slot
        // shows its lower bit (2, 16, 128, 1024, 8192, 65536, 524288, 4194304, 33554432, summing
        // to 38347922) and bit 0 is clear. In that case the else branch runs and no defaults are
        // resolved.
        if (composer.N($dirty5 & 1, ($dirty5 & 0x2492493) != 38347922)) {
            if (defaultModifier != 0) {
                modifierAfter = o1.p_2.a;
            }
            if (defaultLeadingIcon != 0) {
                leadingIconAfter = null;
            }
            if (defaultVisualTransformation != 0) {
                visualTransformation2 = d3.g0_2.r;
            }
            shape2 = defaultShape != 0 ? q0_2.b : shape;
            // isError depends only on whether supportingTextId is non-null. The resource itself is
            // resolved after the field is drawn.
            boolean isError$iv = supportingTextId != null;
            // The field gets c_2.b applied to modifierAfter with 0.8F, while the supporting text
            // below uses modifierAfter directly. Both label slots get LabelText built from the
            // same label, with tags 0 and 1. The shifts in the last two ints tie each $dirty slot
            // to this method's parameter order, so reordering parameters means recomputing them.
            e2_2.a(value, onValueChange, androidx.compose.foundation.layout.c_2.b(modifierAfter, 0.8F), false, null,
                    j1.j_2.d(-1300455458, new LabelText(label, 0), composer), j1.j_2.d(911960479, new LabelText(label, 1), composer), leadingIconAfter,
                    isError$iv, visualTransformation2, textStyle, shape2, true, 0, 0, null, null, composer,
                    0xd80000 | $dirty5 & 0xe | $dirty5 & 0x70 | 0x70000000 & $dirty5 << 15,
                    0xe000 & $dirty5 >> 6 | 0xc00000 | $dirty5 >> 9 & 0x70000 | $dirty5 >> 3 & 0x380000);
            // With no supporting text the method returns here and stores FormTextField with tag 0,
            // instead of reaching the shared tail that uses tag 1.
            if (supportingTextId == null) {
                scopeUpdate = composer.r();
                if (scopeUpdate != null) {
                    update = new FormTextField(value, onValueChange, modifierAfter, label, leadingIconAfter, supportingTextId, visualTransformation2, shape2, textStyle, $changed, $default, 0);
                    scopeUpdate.d = update;
                    return;
                }
                return;
            }
            // Supporting text below the field, drawn in the theme's error color
            String supportingText = y6.f_2.E(supportingTextId, composer);
            long errorColor = ((y0.f0_2) composer.j(y0.h0_2.a)).w;
            y2.m0_2 supportingTextStyle = ((m4_2) composer.j(n4_2.a)).o;
            g4_2.b(supportingText, androidx.compose.foundation.layout.b.g(modifierAfter, 0.0F, 4.0F, 0.0F, 4.0F, 5), errorColor, 0L, 0L, 0L, 0, false, 0,
                    0, supportingTextStyle, composer, 0, 65528);
        } else {
            // When skipped, shape2 keeps the caller's shape and the other locals keep the raw
            // arguments, so the stored FormTextField receives undefaulted values.
            composer.Q();
            shape2 = shape;
        }
        scopeUpdate = composer.r();
        if (scopeUpdate == null) {
            return;
        }
        // The stored object gets the original $changed and $default rather than $dirty, so
        // defaults are resolved again on the next pass.
        update = new FormTextField(value, onValueChange, modifierAfter, label, leadingIconAfter, supportingTextId, visualTransformation2, shape2, textStyle, $changed, $default, 1);
        scopeUpdate.d = update;
    }

    /**
     * Shows an a.a_2.b dialog whose content is SettingsScreen with tag 0. That content receives
     * onDismissRequest, a saved showNotificationDialog flag starting at FALSE, the chosen locale,
     * the context and the LogBuffer from LogBufferLocal.
     */
    public static final void LocalizedDismissDialog(xd.a_2 onDismissRequest, b1.r_2 composer, int $changed) {
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        composer.X(-503178904);
        int $dirty = $changed | (composer.h(onDismissRequest) ? 4 : 2);
        // ($dirty & 3) != 2 is false only when onDismissRequest compared as unchanged and bit 0 is
        // clear. For example, $changed = 0 with an unchanged lambda gives $dirty = 2, and the body
        // is skipped.
        if (composer.N($dirty & 1, ($dirty & 3) != 2)) {
            LogBuffer logBuffer = (LogBuffer) composer.j(LogBufferLocal.localLogBuffer);
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b_2);
            Object it = composer.K();
            // The flag holder is created only when composer.K() returns the b1.l_2.a marker; on
            // other passes the returned object is cast and reused.
            if (it == b1.l_2.a) {
                it = b1.z_2.u(Boolean.FALSE);
                composer.g0(it);
            }
            f1_2 showNotificationDialog = (f1_2) it;
            // Pick the first application locale, or the system default
            i4.e_2 localeList;
            // TIRAMISU is API 33. Older releases read the static j.n_2.t instead, and each path
            // falls back to i4.e_2.b when its source is null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Object platformLocales = j.n_2.b();
                if (platformLocales != null) {
                    LocaleList list = j.l_2.a(platformLocales);
                    localeList = new i4.e_2(new i4.h(list));
                } else {
                    localeList = i4.e_2.b;
                }
            } else {
                localeList = j.n_2.t;
                if (localeList == null) {
                    localeList = i4.e_2.b;
                }
            }
            Locale locale = localeList.a.get(0);
            // A null first entry falls back to Locale.getDefault(), so currentLocale is never null
            // when handed to SettingsScreen.
            Locale currentLocale = locale == null ? Locale.getDefault() : locale;
            // Only the onDismissRequest bits of $dirty are forwarded, OR'd with 0x180.
            a.a_2.b(onDismissRequest, null,
                    j1.j_2.d(1523960689, new SettingsScreen(onDismissRequest, showNotificationDialog, currentLocale, context, logBuffer, 0), composer), composer,
                    $dirty & 0xe | 0x180, 2);
        } else {
            composer.Q();
        }
        a2_2 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            // Only onDismissRequest and the original $changed are kept; the locale and LogBuffer
            // are read again on the next pass.
            scopeUpdate.d = new ContentLambda(onDismissRequest, $changed);
        }
    }

    /**
     * Login screen root. It holds seven saved values from ValueHolder factories 5 to 11 (server
     * URL, email, password, code, QR token, password visibility, language-dialog flag), plus a
     * scroll state, a snackbar host state and a coroutine scope. It then draws up to three
     * independent pieces: the two-factor dialog while loginViewModel.showDialog is true, the
     * language dialog while its flag is true, and the form scaffold while no user is logged in.
     */
    public static final void LoginContent(xd.a_2 navigateToMain, LoginViewModel loginViewModel, b1.r_2 composer, int $changed) {
        Intrinsics.checkNotNullParameter(navigateToMain, "navigateToMain");
        Intrinsics.checkNotNullParameter(loginViewModel, "loginViewModel");
        composer.X(-660482273);
        int $dirty = $changed | (composer.h(navigateToMain) ? 4 : 2) | (composer.h(loginViewModel) ? 32 : 16);
        // 0x13 keeps bits 1, 2 and 16, and the body is skipped only when the result is 18. For
        // example, $changed = 0 with both arguments unchanged gives 2 | 16 = 18.
        if (composer.N($dirty & 1, ($dirty & 0x13) != 18)) {
            // The logged-in user is read from the repository on each pass, and its value at the
            // end decides between navigating away and drawing the form.
            a3_2 loggedInUser$delegate = g8.g_2.Y(loginViewModel.userRepository.getLoggedInUser(), composer);
            Object[] inputs = new Object[0];
            Object it = composer.K();
            a1_2 empty = b1.l_2.a;
            if (it == empty) {
                it = new ValueHolder(5);
                composer.g0(it);
            }
            // The seven holder blocks differ only in their ValueHolder tag. Each factory is built
            // once and passed to l1.k.c with an empty inputs array.
            f1_2 serverUrl$delegate = (f1_2) l1.k.c(inputs, (xd.a_2) it, composer);
            Object[] inputs1 = new Object[0];
            Object it2 = composer.K();
            if (it2 == empty) {
                it2 = new ValueHolder(6);
                composer.g0(it2);
            }
            f1_2 email$delegate = (f1_2) l1.k.c(inputs1, (xd.a_2) it2, composer);
            Object[] inputs2 = new Object[0];
            Object it3 = composer.K();
            if (it3 == empty) {
                it3 = new ValueHolder(7);
                composer.g0(it3);
            }
            f1_2 password$delegate = (f1_2) l1.k.c(inputs2, (xd.a_2) it3, composer);
            Object[] inputs3 = new Object[0];
            Object it4 = composer.K();
            if (it4 == empty) {
                it4 = new ValueHolder(8);
                composer.g0(it4);
            }
            f1_2 code$delegate = (f1_2) l1.k.c(inputs3, (xd.a_2) it4, composer);
            Object[] inputs4 = new Object[0];
            Object it5 = composer.K();
            if (it5 == empty) {
                it5 = new ValueHolder(9);
                composer.g0(it5);
            }
            f1_2 qrToken$delegate = (f1_2) l1.k.c(inputs4, (xd.a_2) it5, composer);
            Object[] inputs5 = new Object[0];
            Object it6 = composer.K();
            if (it6 == empty) {
                it6 = new ValueHolder(10);
                composer.g0(it6);
            }
            f1_2 showPassword$delegate = (f1_2) l1.k.c(inputs5, (xd.a_2) it6, composer);
            Object[] inputs6 = new Object[0];
            Object it7 = composer.K();
            if (it7 == empty) {
                it7 = new ValueHolder(11);
                composer.g0(it7);
            }
            f1_2 showLanguageDialog$delegate = (f1_2) l1.k.c(inputs6, (xd.a_2) it7, composer);
            d1_2 rememberScrollState = androidx.compose.foundation.a_2.f(composer);
            Object it8 = composer.K();
            if (it8 == empty) {
                it8 = new f3_2();
                composer.g0(it8);
            }
            f3_2 snackbarHostState = (f3_2) it8;
            Object it9 = composer.K();
            if (it9 == empty) {
                it9 = b1.z_2.m(composer);
                composer.g0(it9);
            }
            je.u_2 coroutineScope = (je.u_2) it9;
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b_2);
            // This contract is built with 3, while SettingsScreen and WebLoginScreen build theirs
            // with 2.
            e5.b0_2 contract = new e5.b0_2(3);
            // Uses | rather than || so every comparison runs on each pass, even after one has
            // returned true. The handler is rebuilt when any of the six keys differs.
            // snackbarHostState is not a key, because it is created once above.
            boolean changed = composer.f(serverUrl$delegate) | composer.f(qrToken$delegate) | composer.h(coroutineScope)
                    | composer.h(loginViewModel) | composer.f(code$delegate) | composer.h(context);
            Object it10 = composer.K();
            if (changed || it10 == empty) {
                QrLoginHandler handler = new QrLoginHandler(coroutineScope, serverUrl$delegate, qrToken$delegate, loginViewModel, code$delegate, snackbarHostState, context);
                composer.g0(handler);
                it10 = handler;
            }
            // qrLauncher is passed only into LoginScreenContent; its results go to the
            // QrLoginHandler built above.
            e.m_2 qrLauncher = ae.a_2.X(contract, (xd.c_2) it10, composer, 0);
            // Each conditional block calls composer.V with its own int and is closed by
            // composer.p(false) after the if/else, so the pair stays balanced on both branches.
            // The hidden branch uses -1185187965 in both blocks.
            if ((Boolean) loginViewModel.showDialog.getValue()) {
                composer.V(-1179386966);
                Object it11 = composer.K();
                if (it11 == empty) {
                    it11 = new ValueHolder(12);
                    composer.g0(it11);
                }
                // The dismiss callback is ValueHolder tag 12, built once. The two
                // AuthDialogContent instances take the same values with the first two arguments
                // swapped, which picks different constructors by type for the confirm button and
                // the text.
                xd.a_2 onDismiss = (xd.a_2) it11;
                j1.e_2 confirmButton = j1.j_2.d(1851616050,
                        new AuthDialogContent(coroutineScope, loginViewModel, serverUrl$delegate, email$delegate, password$delegate, code$delegate, context, snackbarHostState), composer);
                j1.e_2 dismissButton = j1.j_2.d(-198792848, new ActionLambda(code$delegate, 2, loginViewModel), composer);
                j1.e_2 dialogText = j1.j_2.d(-1126922547,
                        new AuthDialogContent(loginViewModel, coroutineScope, serverUrl$delegate, email$delegate, password$delegate, code$delegate, context, snackbarHostState), composer);
                m2_2.a(onDismiss, confirmButton, null, dismissButton, twoFactorDialogTitle, dialogText, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598);
            } else {
                composer.V(-1185187965);
            }
            composer.p(false);
            if ((Boolean) showLanguageDialog$delegate.getValue()) {
                composer.V(-1177731566);
                boolean changed2 = composer.f(showLanguageDialog$delegate);
                Object it12 = composer.K();
                // ToggleAction is recreated only when the showLanguageDialog holder itself changes.
                if (changed2 || it12 == empty) {
                    it12 = new ToggleAction(showLanguageDialog$delegate, 3);
                    composer.g0(it12);
                }
                // LocalizedDismissDialog receives ToggleAction tag 3 as its onDismissRequest, with
                // $changed 0 so it compares the lambda itself.
                LocalizedDismissDialog((xd.a_2) it12, composer, 0);
            } else {
                composer.V(-1185187965);
            }
            composer.p(false);
            // navigateToMain is called during the pass whenever a user is present, so it is called
            // again on any later pass while the user stays non-null. The V/p pair is closed before
            // the call.
            if (loggedInUser$delegate.getValue() != null) {
                composer.V(-1177628925);
                composer.p(false);
                navigateToMain.a();
            } else {
                composer.V(-1177361364);
                // The top-bar slot gets AuthFormContent tag 3 with the language-dialog flag, and
                // the snackbar slot gets ActionButtonContent tag 0. LoginScreenContent receives
                // every field holder, the scope, the context and qrLauncher. 805309488 and 501
                // match the values in WebLoginScreen.
                s2_2.a(null, j1.j_2.d(1708473855, new AuthFormContent(showLanguageDialog$delegate, 3), composer), null,
                        j1.j_2.d(426301569, new ActionButtonContent(snackbarHostState, 0), composer), null, 0, 0L, 0L, null,
                        j1.j_2.d(-347634550,
                        new LoginScreenContent(rememberScrollState, loginViewModel, serverUrl$delegate, email$delegate, coroutineScope, password$delegate, code$delegate, context, qrLauncher, showPassword$delegate, snackbarHostState), composer), composer,
                        805309488, 501);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        a2_2 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            // ActionLambda tag 3 keeps the original $changed with both arguments; the tag 2
            // instance above serves the dialog's dismiss button.
            scopeUpdate.d = new ActionLambda($changed, 3, navigateToMain, loginViewModel);
        }
    }

    /**
     * Starts LaunchBlock on the given scope and returns. Results reach the UI only through the
     * passed state holders and snackbarHostState.
     */
    public static final void LoginSideEffects(LoginViewModel loginViewModel, je.u_2 coroutineScope, f1_2 serverUrl$delegate, f1_2 email$delegate, f1_2 password$delegate, f1_2 code$delegate, Context context, f3_2 snackbarHostState) {
        // Both middle arguments are null and the last is 3, and LaunchBlock's final argument is
        // null. Callers must read outcomes from the holders later, not right after this call.
        je.x_2.v(coroutineScope, null, null, new LaunchBlock(loginViewModel, serverUrl$delegate, email$delegate, password$delegate, code$delegate, snackbarHostState, context, null), 3);
    }

    /**
     * Settings screen for a logged-in user. It collects syncReceived and syncCallLog from
     * settingsViewModel's flows and tracks whether a permission dialog should show. It draws the
     * scaffold only while the repository reports a user; otherwise it calls navigateToLogin.
     */
    public static final void SettingsScreen(xd.a_2 navigateBack, xd.a_2 navigateToLogin, LoginViewModel loginViewModel, SettingsViewModel settingsViewModel, b1.r_2 composer, int $changed) {
        Intrinsics.checkNotNullParameter(navigateBack, "navigateBack");
        Intrinsics.checkNotNullParameter(navigateToLogin, "navigateToLogin");
        Intrinsics.checkNotNullParameter(loginViewModel, "loginViewModel");
        Intrinsics.checkNotNullParameter(settingsViewModel, "settingsViewModel");
        composer.X(303494934);
        int $dirty = $changed | (composer.h(navigateBack) ? 4 : 2) | (composer.h(navigateToLogin) ? 32 : 16)
                | (composer.h(loginViewModel) ? 256 : 128) | (composer.h(settingsViewModel) ? 2048 : 1024);
        // 0x493 = 1171 covers bits 1, 2, 16, 128 and 1024. The body is skipped only at 1170, when
        // all four arguments compared as unchanged and bit 0 is clear.
        if (composer.N($dirty & 1, ($dirty & 0x493) != 1170)) {
            a3_2 loggedInUser$delegate = g8.g_2.Y(loginViewModel.userRepository.getLoggedInUser(), composer);
            // syncReceived starts as TRUE and syncCallLog as FALSE.
            f1_2 syncReceived$delegate = b1.z_2.k(settingsViewModel.syncReceivedFlow, Boolean.TRUE, null, composer, 48, 2);
            f1_2 syncCallLog$delegate = b1.z_2.k(settingsViewModel.syncCallLogFlow, Boolean.FALSE, null, composer, 48, 2);
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b_2);
            // ContextCallback tag 1 is rebuilt whenever context changes, so the permission check
            // always uses the current context.
            boolean changed = composer.h(context);
            Object it = composer.K();
            a1_2 empty = b1.l_2.a;
            if (changed || it == empty) {
                it = new ContextCallback(context, 1);
                composer.g0(it);
            }
            xd.a_2 isNotificationPermissionGranted$delegate = (xd.a_2) it;
            Object it2 = composer.K();
            if (it2 == empty) {
                // The initial flag is the negation of the callback's result, computed only when
                // the holder is first created. After that it is updated by StateSetter tag 7 from
                // the launcher result and by ScopeAction tag 3 on ON_RESUME, and it is also handed
                // to ScaffoldContentLambda.
                it2 = b1.z_2.u(!(Boolean) isNotificationPermissionGranted$delegate.a());
                composer.g0(it2);
            }
            f1_2 showPermissionDialog$delegate = (f1_2) it2;
            e5.b0_2 contract = new e5.b0_2(2);
            Object it3 = composer.K();
            if (it3 == empty) {
                it3 = new StateSetter(showPermissionDialog$delegate, 7);
                composer.g0(it3);
            }
            e.m_2 permissionLauncher = ae.a_2.X(contract, (xd.c_2) it3, composer, 48);
            j5.n_2 event = j5.n_2.ON_RESUME;
            boolean changed2 = composer.f(isNotificationPermissionGranted$delegate);
            Object it4 = composer.K();
            if (changed2 || it4 == empty) {
                // Rebuilt when the callback object changes, which in turn follows context, so the
                // resume handler calls the current callback.
                it4 = new ScopeAction(isNotificationPermissionGranted$delegate, 3, showPermissionDialog$delegate);
                composer.g0(it4);
            }
            of.g_2.C(event, null, (xd.a_2) it4, composer, 6);
            LoggedInUser user = (LoggedInUser) loggedInUser$delegate.getValue();
            Unit shown;
            // shown stays null only when no user is present, and that null triggers
            // navigateToLogin after the V/p pair is closed.
            if (user == null) {
                composer.V(512574907);
                composer.p(false);
                shown = null;
            } else {
                composer.V(512574908);
                s2_2.a(null, j1.j_2.d(-1558842816, new ContentLambda(navigateBack, 2, (byte) 0), composer), null, null, null, 0, 0L, 0L,
                        null,
                        j1.j_2.d(-1911414645, new ScaffoldContentLambda(settingsViewModel, context, permissionLauncher, syncReceived$delegate, syncCallLog$delegate, showPermissionDialog$delegate, user), composer), composer,
                        805306416, 509);
                composer.p(false);
                shown = Unit.INSTANCE;
            }
            if (shown == null) {
                navigateToLogin.a();
            }
        } else {
            composer.Q();
        }
        a2_2 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            // DialogActions gets all four arguments with the original $changed.
            scopeUpdate.d = new DialogActions(navigateBack, navigateToLogin, loginViewModel, settingsViewModel, $changed);
        }
    }

    /**
     * WebView login screen for a logged-in user. webViewState starts null, isLoading
     * starts FALSE, and fileCallback starts null and is set by the launcher result via StateSetter
     * 9.
     */
    public static final void WebLoginScreen(xd.a_2 navigateBack, xd.a_2 navigateToLogin, LoginViewModel loginViewModel, b1.r_2 composer, int $changed) {
        Intrinsics.checkNotNullParameter(navigateBack, "navigateBack");
        Intrinsics.checkNotNullParameter(navigateToLogin, "navigateToLogin");
        Intrinsics.checkNotNullParameter(loginViewModel, "loginViewModel");
        composer.X(-997801685);
        int $dirty = $changed | (composer.h(navigateBack) ? 4 : 2) | (composer.h(navigateToLogin) ? 32 : 16)
                | (composer.h(loginViewModel) ? 256 : 128);
        a2_2 scopeUpdate;
        DialogActions update;
        // 0x93 = 147 covers bits 1, 2, 16 and 128, and the body is skipped only when $dirty & 0x93
        // is 146.
        if (composer.N($dirty & 1, ($dirty & 0x93) != 146)) {
            a3_2 loggedInUser$delegate = g8.g_2.Y(loginViewModel.userRepository.getLoggedInUser(), composer);
            // The CookieManager is fetched on every pass that runs the body and is passed to
            // WebViewContent together with the context.
            CookieManager cookieManager = CookieManager.getInstance();
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b_2);
            Object it = composer.K();
            a1_2 empty = b1.l_2.a;
            if (it == empty) {
                it = b1.z_2.u(null);
                composer.g0(it);
            }
            f1_2 webViewState$delegate = (f1_2) it;
            Object it2 = composer.K();
            if (it2 == empty) {
                it2 = b1.z_2.u(Boolean.FALSE);
                composer.g0(it2);
            }
            f1_2 isLoading$delegate = (f1_2) it2;
            Object it3 = composer.K();
            if (it3 == empty) {
                it3 = new f3_2();
                composer.g0(it3);
            }
            f3_2 snackbarHostState = (f3_2) it3;
            Object it4 = composer.K();
            if (it4 == empty) {
                it4 = b1.z_2.m(composer);
                composer.g0(it4);
            }
            je.u_2 coroutineScope = (je.u_2) it4;
            Object it5 = composer.K();
            if (it5 == empty) {
                it5 = b1.z_2.u(null);
                composer.g0(it5);
            }
            f1_2 fileCallback$delegate = (f1_2) it5;
            e5.b0_2 contract = new e5.b0_2(2);
            Object it6 = composer.K();
            if (it6 == empty) {
                it6 = new StateSetter(fileCallback$delegate, 9);
                composer.g0(it6);
            }
            e.m_2 fileChooserLauncher = ae.a_2.X(contract, (xd.c_2) it6, composer, 48);
            // With no user, navigateToLogin is called and the method returns before composer.V,
            // storing DialogActions with tag 1; the shared tail uses tag 0.
            if (loggedInUser$delegate.getValue() == null) {
                navigateToLogin.a();
                scopeUpdate = composer.r();
                if (scopeUpdate != null) {
                    update = new DialogActions(navigateBack, navigateToLogin, loginViewModel, $changed, 1);
                    scopeUpdate.d = update;
                    return;
                }
                return;
            }
            LoggedInUser user = (LoggedInUser) loggedInUser$delegate.getValue();
            if (user == null) {
                composer.V(-39164375);
            } else {
                composer.V(-39164374);
                // NavigateLambda tag 3 gets isLoading and webViewState for the top bar, and the
                // snackbar slot uses ActionButtonContent tag 2. WebViewContent receives
                // fileCallback and fileChooserLauncher together with the other holders, the scope
                // and the user.
                s2_2.a(null, j1.j_2.d(-1238612342, new NavigateLambda(navigateBack, isLoading$delegate, webViewState$delegate, 3), composer), null,
                        j1.j_2.d(1708221384, new ActionButtonContent(snackbarHostState, 2), composer), null, 0, 0L, 0L, null,
                        j1.j_2.d(1882610335,
                        new WebViewContent(context, cookieManager, isLoading$delegate, fileCallback$delegate, webViewState$delegate, fileChooserLauncher, loginViewModel, coroutineScope, user, snackbarHostState), composer), composer,
                        805309488, 501);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        scopeUpdate = composer.r();
        if (scopeUpdate == null) {
            return;
        }
        // The stored DialogActions takes the original $changed, so the comparisons are redone on
        // the next pass.
        update = new DialogActions(navigateBack, navigateToLogin, loginViewModel, $changed, 0);
        scopeUpdate.d = update;
    }
}
