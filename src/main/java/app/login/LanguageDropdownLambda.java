package app.login;

import android.content.Context;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import b1.a1_2;
import b1.f1_2;

import core.EmptyCallback;

import java.util.Locale;

import o2.q1_2;

import util.LanguageNames;

import app.sync2.x0_2;

import app.license.LogBuffer;

import y0.b1_2;
import y0.c4_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LanguageDropdownLambda implements xd.f_2 {
    public final Locale locale;
    public final f1_2 expandedState;
    public final Context context;
    public final LogBuffer logBuffer;
    public final xd.a_2 callback;

    public LanguageDropdownLambda(Locale locale, f1_2 expandedState, Context context, LogBuffer logBuffer, xd.a_2 callback) {
        this.locale = locale;
        this.expandedState = expandedState;
        this.context = context;
        this.logBuffer = logBuffer;
        this.callback = callback;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        b1_2 exposedDropdownScope = (b1_2) scopeArg;
        b1.r_2 composer = (b1.r_2) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(exposedDropdownScope, "$this$ExposedDropdownMenuBox");
        // Bit 8 decides which of the two comparisons checks the scope for change. The result sets
        // bit 4 (changed) or bit 2 (unchanged).
        if ((changed & 6) == 0) {
            changed |= ((changed & 8) == 0 ? composer.f(exposedDropdownScope) : composer.h(exposedDropdownScope)) ? 4 : 2;
        }
        if (composer.N(changed & 1, (changed & 19) != 18)) {
            // The name comes from the device's default locale, not the target locale, before
            // LanguageNames formats it.
            String displayLanguage = this.locale.getDisplayLanguage();
            Intrinsics.checkNotNullExpressionValue(displayLanguage, "getDisplayLanguage(...)");
            String languageName = LanguageNames.formatLanguage(displayLanguage);
            o1.s_2 anchorModifier = androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.c_2.b(o1.p_2.a, 1.0F), exposedDropdownScope.a);
            q1_2 textFieldState = new q1_2(exposedDropdownScope.g, exposedDropdownScope.h_2, exposedDropdownScope.b_2);
            // The anchor modifier wires focus, pointer input and semantics to the dropdown scope,
            // so tapping the field toggles the menu.
            o1.s_2 composeModifierThen = anchorModifier.c(v2.l_2.a(new SuspendPointerInputElement(textFieldState, null, new h2.j0_2(new x0_2(textFieldState, null, 8)), 6), false, new h2.d0_2(exposedDropdownScope.b_2, exposedDropdownScope.c, exposedDropdownScope.d, exposedDropdownScope.e, textFieldState, exposedDropdownScope.f)));
            Object onValueChange = composer.K();
            a1_2 emptySlot = b1.l_2.a;
            if (onValueChange == emptySlot) {
                // The value-change callback is created once and reused.
                onValueChange = new EmptyCallback(4);
                composer.g0(onValueChange);
            }
            c4_2.a(languageName, (xd.c_2) onValueChange, composeModifierThen, false, true, null, j1.j_2.d(1042879931, new AuthFormContent(expandedState, 0), composer), null, null, null, 0, 0, null, null, composer, 805330992);
            boolean expanded = (Boolean) expandedState.getValue();
            Object dismissAction = composer.K();
            if (dismissAction == emptySlot) {
                // The dismiss action is created once and bound to this expanded state.
                dismissAction = new ToggleAction(expandedState, 0);
                composer.g0(dismissAction);
            }
            // Shifting left by 3 moves the scope's change bits to the next parameter position. For
            // example, 4 becomes 32 (0x20), and 0x70 keeps only that field.
            exposedDropdownScope.a(expanded, (xd.a_2) dismissAction, null, null, false, null, 0L, 0.0F, 0.0F, j1.j_2.d(77495616, new LocaleDropdownContent(this.context, this.logBuffer, this.callback, expandedState), composer), composer, 48, 6 | ((changed << 3) & 0x70));
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
