/*
 * Draws the main screen as a composable body that takes padding, a composer and change flags. A
 * full-size box, filled with the scheme background and inset by the padding, shows only k2_2.a
 * while viewModel.isLoading is true. Otherwise the box holds a padded column with a row of four
 * buttons (service start or stop, panel, settings, logout) above a scrollable row listing the
 * messages. Button callbacks are either passed in or remembered in the composer, keyed as
 * described below. Every layout node is opened by Z() and closed by p(true), and every V(key)
 * group by p(false), so the two must stay paired.
 */
package app.login;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import b1.a1_2;
import b1.a3_2;
import b1.b3_2;
import b1.f1_2;
import b1.u1_2;

import app.ui.layout.p0_2;
import app.ui.layout.q0_2;

import java.util.List;

import y.d1_2;

import y0.g4_2;
import y0.k2_2;
import y0.m2_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class MainScreenContent implements xd.f_2 {
    public final viewmodel.LoginViewModel viewModel;
    public final Context context;
    /**
     * Passed unchanged as the panel button's click callback.
     */
    public final xd.a_2 navigateToWebView;
    public final xd.a_2 navigateToSettings;
    /**
     * Read on each composition; Boolean.TRUE shows the stop-service button and anything else shows
     * the start one.
     */
    public final a3_2 runningState;
    /**
     * Only handed to the logout ToggleAction, which is built once.
     */
    public final f1_2 logoutDialogState;
    public final d1_2 scrollState;
    /**
     * Expected to hold a List; any other value fails the cast at render time.
     */
    public final f1_2 messageState;
    public MainScreenContent(viewmodel.LoginViewModel viewModel, Context context, xd.a_2 navigateToWebView, xd.a_2 navigateToSettings, f1_2 runningState, f1_2 logoutDialogState, d1_2 scrollState, f1_2 messageState) {
        this.viewModel = viewModel;
        this.context = context;
        this.navigateToWebView = navigateToWebView;
        this.navigateToSettings = navigateToSettings;
        this.runningState = runningState;
        this.logoutDialogState = logoutDialogState;
        this.scrollState = scrollState;
        this.messageState = messageState;
    }

    @Override
    public final Object e(Object paddingArg, Object composerArg, Object changedArg) {
        d0.k0_2 paddingValues = (d0.k0_2) paddingArg;
        b1.r_2 composer = (b1.r_2) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // Bits 1-2 of changed describe the padding argument; when the caller left them 0,
        // composer.f(paddingValues) decides, with true setting 4 and false setting 2.
        if ((changed & 6) == 0) {
            changed |= composer.f(paddingValues) ? 4 : 2;
        }
        // The second argument is false only when changed & 0x13 equals 18. For example, changed =
        // 18 gives 18 & 0x13 = 18, so the else branch calls Q() instead of emitting anything,
        // while changed = 20 (padding flagged 4) gives 16 and the screen is emitted.
        if (composer.N(changed & 1, (changed & 0x13) != 18)) {
            FillElement fillElement = androidx.compose.foundation.layout.c_2.b;
            b3_2 colorSchemeLocal = y0.h0_2.a;
            // The background colour comes from field F of the value read from colorSchemeLocal;
            // the message row later uses field H of the same value.
            long backgroundColor = ((y0.f0_2) composer.j(colorSchemeLocal)).F;
            v1.e0_2 backgroundShape = v1.f0_2.a;
            o1.s_2 boxModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.a_2.a(fillElement, backgroundColor, backgroundShape), paddingValues);
            l2.m0_2 boxPolicy = d0.l_2.d(o1.c_2.v, false);
            long boxKey = composer.T;
            // Folds the 64-bit key to an int by XOR of its halves, so a key of 0x1_00000002 gives
            // 2 ^ 1 = 3.
            int boxKeyHash = (int) (boxKey ^ boxKey >>> 32);
            u1_2 boxLocals = composer.l();
            o1.s_2 boxMaterialized = o1.a_2.c(composer, boxModifier);
            n2.j_2.q.getClass();
            n2.a0_2 nodeFactory = n2.i_2.b;
            composer.Z();
            // S chooses between creating the node from nodeFactory and calling j0(); the setters
            // below run in both cases.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            n2.h setMeasurePolicy = n2.i_2.e;
            b1.z_2.z(composer, boxPolicy, setMeasurePolicy);
            n2.h setLocals = n2.i_2.d;
            b1.z_2.z(composer, boxLocals, setLocals);
            n2.h setKeyHash = n2.i_2.f;
            // The key hash is written only when S is set or the stored value differs, so an
            // unchanged hash triggers no write.
            if (composer.S || !Intrinsics.areEqual(composer.K(), boxKeyHash)) {
                l7.c_2.C(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            n2.h setModifier = n2.i_2.c;
            b1.z_2.z(composer, boxMaterialized, setModifier);
            if ((Boolean) viewModel.isLoading.getValue()) {
                // Each branch opens its own V key, and each is closed by its own p(false) before
                // the outer box is closed.
                composer.V(-772957271);
                k2_2.a(null, 0L, 0.0F, 0L, 0, composer, 0);
                composer.p(false);
            } else {
                composer.V(-772764854);
                o1.s_2 paddedModifier = androidx.compose.foundation.layout.b.e(fillElement, 16);
                d0.c_2 defaultArrangement = d0.i_2.a;
                // One 8-unit spacing is shared by the column's and the button row's arrangements;
                // the column itself is inset by 16 from the fill.
                float spacing = 8;
                d0.r_2 columnPolicy = d0.p_2.a(new d0.g_2(spacing, new d0.b(0)), o1.c_2.D, composer, 6);
                long columnKey = composer.T;
                int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
                u1_2 columnLocals = composer.l();
                o1.s_2 columnMaterialized = o1.a_2.c(composer, paddedModifier);
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.j0();
                }
                b1.z_2.z(composer, columnPolicy, setMeasurePolicy);
                b1.z_2.z(composer, columnLocals, setLocals);
                if (composer.S || !Intrinsics.areEqual(composer.K(), columnKeyHash)) {
                    l7.c_2.C(columnKeyHash, composer, columnKeyHash, setKeyHash);
                }
                b1.z_2.z(composer, columnMaterialized, setModifier);
                o1.p_2 emptyModifier = o1.p_2.a;
                o1.s_2 fullWidthModifier = androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0F);
                d0.g_2 rowArrangement = new d0.g_2(spacing, new d0.b(0));
                o1.i_2 verticalAlignment = o1.c_2.A;
                q0_2 buttonRowPolicy = p0_2.a(rowArrangement, verticalAlignment, composer, 6);
                long buttonRowKey = composer.T;
                int buttonRowKeyHash = (int) (buttonRowKey ^ buttonRowKey >>> 32);
                u1_2 buttonRowLocals = composer.l();
                o1.s_2 buttonRowMaterialized = o1.a_2.c(composer, fullWidthModifier);
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.j0();
                }
                b1.z_2.z(composer, buttonRowPolicy, setMeasurePolicy);
                b1.z_2.z(composer, buttonRowLocals, setLocals);
                if (composer.S || !Intrinsics.areEqual(composer.K(), buttonRowKeyHash)) {
                    l7.c_2.C(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash);
                }
                b1.z_2.z(composer, buttonRowMaterialized, setModifier);
                // A null running value counts as not running, because only Boolean.TRUE matches.
                boolean running = Intrinsics.areEqual(runningState.getValue(), Boolean.TRUE);
                Context context = this.context;
                a1_2 empty = b1.l_2.a;
                // Both branches remember their click callback keyed on context: it is rebuilt when
                // composer.h(context) reports a change or the slot still holds the empty marker,
                // and otherwise the stored ServiceAction is reused.
                if (running) {
                    composer.V(-1180416553);
                    h0.d_2 buttonShape = h0.e_2.a(4);
                    o1.s_2 buttonModifier = a4.l_2.N();
                    boolean changedContext = composer.h(context);
                    Object onClick = composer.K();
                    if (changedContext || onClick == empty) {
                        // Selector 0 is paired with the stop-service icon, and 1 with the
                        // start-service icon in the other branch.
                        onClick = new ServiceAction(context, 0);
                        composer.g0(onClick);
                    }
                    m2_2.b((xd.a_2) (yd.i_2) onClick, buttonModifier, false, buttonShape, null, null, null, LoginScreens.stopServiceIcon, composer, 805306368, 500);
                    composer.p(false);
                } else {
                    composer.V(-1179848044);
                    h0.d_2 buttonShape = h0.e_2.a(4);
                    o1.s_2 buttonModifier = a4.l_2.N();
                    boolean changedContext = composer.h(context);
                    Object onClick = composer.K();
                    if (changedContext || onClick == empty) {
                        onClick = new ServiceAction(context, 1);
                        composer.g0(onClick);
                    }
                    m2_2.b((xd.a_2) (yd.i_2) onClick, buttonModifier, false, buttonShape, null, null, null, LoginScreens.startServiceIcon, composer, 805306368, 500);
                    composer.p(false);
                }
                // The panel, settings and logout buttons share a 4-unit corner radius, the same as
                // the service button.
                float cornerRadius = 4;
                h0.d_2 panelShape = h0.e_2.a(cornerRadius);
                o1.s_2 panelModifier = a4.l_2.N();
                j1.e_2 panelContent = LoginScreens.showPanelIcon;
                // The panel and settings callbacks are passed straight through, not remembered
                // here.
                m2_2.b(navigateToWebView, panelModifier, false, panelShape, null, null, null, panelContent, composer, 805306368, 500);
                h0.d_2 settingsShape = h0.e_2.a(cornerRadius);
                o1.s_2 settingsModifier = a4.l_2.N();
                j1.e_2 settingsContent = LoginScreens.settingsIcon;
                m2_2.b(navigateToSettings, settingsModifier, false, settingsShape, null, null, null, settingsContent, composer, 805306368, 500);
                h0.d_2 logoutShape = h0.e_2.a(cornerRadius);
                o1.s_2 logoutModifier = a4.l_2.N();
                // Remembered with no key, so the action keeps the logoutDialogState it was first built
                // with.
                Object logoutAction = composer.K();
                if (logoutAction == empty) {
                    logoutAction = new ToggleAction(logoutDialogState, 4);
                    composer.g0(logoutAction);
                }
                m2_2.b((xd.a_2) logoutAction, logoutModifier, false, logoutShape, null, null, null, LoginScreens.logoutIcon, composer, 805306374, 500);
                // Closes the button row node; the message row that follows is its sibling inside
                // the column.
                composer.p(true);
                // The message row fills the column and uses colour H of the scheme with the same
                // shape as the outer background.
                o1.s_2 messageBackground = androidx.compose.foundation.a_2.a(fillElement, ((y0.f0_2) composer.j(colorSchemeLocal)).H, backgroundShape);
                q0_2 messageRowPolicy = p0_2.a(d0.i_2.a, verticalAlignment, composer, 0);
                long messageRowKey = composer.T;
                int messageRowKeyHash = (int) (messageRowKey ^ messageRowKey >>> 32);
                u1_2 messageRowLocals = composer.l();
                o1.s_2 messageRowMaterialized = o1.a_2.c(composer, messageBackground);
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.j0();
                }
                b1.z_2.z(composer, messageRowPolicy, setMeasurePolicy);
                b1.z_2.z(composer, messageRowLocals, setLocals);
                if (composer.S || !Intrinsics.areEqual(composer.K(), messageRowKeyHash)) {
                    l7.c_2.C(messageRowKeyHash, composer, messageRowKeyHash, setKeyHash);
                }
                b1.z_2.z(composer, messageRowMaterialized, setModifier);
                // The scroll position is kept in the scrollState passed to the constructor, not in
                // this lambda.
                o1.s_2 scrollModifier = androidx.compose.foundation.a_2.g(emptyModifier, this.scrollState);
                l2.m0_2 messageBoxPolicy = d0.l_2.d(o1.c_2.r, false);
                long messageBoxKey = composer.T;
                int messageBoxKeyHash = (int) (messageBoxKey ^ messageBoxKey >>> 32);
                u1_2 messageBoxLocals = composer.l();
                o1.s_2 messageBoxMaterialized = o1.a_2.c(composer, scrollModifier);
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.j0();
                }
                b1.z_2.z(composer, messageBoxPolicy, setMeasurePolicy);
                b1.z_2.z(composer, messageBoxLocals, setLocals);
                if (composer.S || !Intrinsics.areEqual(composer.K(), messageBoxKeyHash)) {
                    l7.c_2.C(messageBoxKeyHash, composer, messageBoxKeyHash, setKeyHash);
                }
                b1.z_2.z(composer, messageBoxMaterialized, setModifier);
                // Messages are shown one per line; a missing list shows as empty
                List messages = (List) messageState.getValue();
                g4_2.b(ld.m_2.q0(messages == null ? ld.r_2.r : messages, "\n", null, null, null, 62), null, 0L, g8.g_2.S(16),
                        0L, 0L, 0, false, 0, 0, null, composer, 3072, 131062);
                // These three p(true) calls close the message box, the message row and the column,
                // innermost first; p(false) then ends the V(-772764854) group.
                composer.p(true);
                composer.p(true);
                composer.p(true);
                composer.p(false);
            }
            // Closes the outer box in both branches.
            composer.p(true);
        } else {
            // Reached when N(...) returns false; Q() is called and nothing is emitted, but Unit is
            // still returned.
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
