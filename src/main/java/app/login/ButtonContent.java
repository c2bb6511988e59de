/*
 * Supplies the inner content for a family of buttons as one Function3, with the int given to the
 * constructor choosing which of nineteen branches runs on every invoke. Each branch casts its
 * three arguments to an r0_2 scope, a b1.r_2 composer and an Integer flag word, and rejects a null
 * scope. It then either passes content on or calls composer.Q, depending on what composer.N
 * returns for bits of that flag word. Most branches look up a string resource through y6.f_2.E and
 * hand it to g4_2.b, while indexes 10 to 14 load a drawable through x9.b.v and hand it, with a
 * fixed description, to g5_2.a.
 */
package app.login;

import com.google.android.gms.internal.measurement.g5_2;

import app.ui.layout.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.melverex.smsgateway.R;

import y0.g4_2;

/**
 * Content of the app's buttons; the index selects which label or icon is drawn.
 */
public final class ButtonContent implements Function3 {
    /**
     * Fixed at construction, so one instance takes the same branch on every invoke; values 0 to 17
     * have their own case, and any other value, negative ones included, falls to the default.
     */
    public final int buttonIndex;

    public ButtonContent(int buttonIndex) {
        this.buttonIndex = buttonIndex;
    }

    /**
     * Returns Unit.INSTANCE from every branch. An argument of the wrong type fails its cast with
     * ClassCastException, and a null changedArg fails the unboxing with NullPointerException, both
     * before any composer call.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.buttonIndex) {
            case 0: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                // checkNotNullParameter throws when the scope is null and names $this$TextButton
                // in the message, while every other branch names $this$Button; past this check the
                // scope is not used.
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // The second argument to N is false only when changed & 0x11 equals 16: changed =
                // 16 gives false, while changed = 0, 1 or 17 gives true. The first argument is the
                // low bit, changed & 1, and N's result alone decides whether the label is
                // produced.
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    // The label comes from a resource id resolved with the composer, so
                    // translations follow the string resources; index 2 resolves the same
                    // R.string.button_cancel.
                    String text = y6.f_2.E(R.string.button_cancel, composer);
                    // Apart from the string and the composer, every argument is null, zero or
                    // false; the trailing 0 and 131070 are the flag words that every text branch
                    // except index 3 passes unchanged.
                    g4_2.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    // Q is the only call on this path, so nothing reaches g4_2.b when N returns
                    // false.
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            // Index 1 differs from index 0 only in R.string.button_verify and the parameter name
            // in the null check.
            case 1: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    String text = y6.f_2.E(R.string.button_verify, composer);
                    g4_2.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    String text = y6.f_2.E(R.string.button_cancel, composer);
                    g4_2.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            // Index 3 is the only text branch with its own sizing arguments; the rest match index
            // 1.
            case 3: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    String text = y6.f_2.E(R.string.action_sign_in, composer);
                    // g8.g_2.S(20) replaces the fourth argument's 0L, and the flag words change
                    // with it: 3072 instead of 0, and 131062 instead of 131070, which is 131070
                    // with bit 3 (value 8) cleared.
                    g4_2.b(text, null, 0L, g8.g_2.S(20), 0L, 0L, 0, false, 0, 0, null, composer, 3072, 131062);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            // Indexes 4, 6, 8 and 15 are identical and all use R.string.button_yes, and indexes 5,
            // 7, 9 and 16 likewise all use R.string.button_no, so a change to one yes or no button
            // has to be repeated in each matching case.
            case 4: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    String text = y6.f_2.E(R.string.button_yes, composer);
                    g4_2.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    String text = y6.f_2.E(R.string.button_no, composer);
                    g4_2.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    String text = y6.f_2.E(R.string.button_yes, composer);
                    g4_2.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    String text = y6.f_2.E(R.string.button_no, composer);
                    g4_2.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    String text = y6.f_2.E(R.string.button_yes, composer);
                    g4_2.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    String text = y6.f_2.E(R.string.button_no, composer);
                    g4_2.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            // Indexes 10 to 14 form the icon group: each loads a drawable with x9.b.v, passing 6
            // as its last argument, and passes it to g5_2.a with 48 and 124 as the flag words.
            case 10: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    // The description is a literal English string, so unlike the text labels it
                    // does not go through string resources.
                    g5_2.a(x9.b.v(R.drawable.ic_action_stop, composer, 6), "Stop Service", null, null, null, 0.0f,
                            composer, 48, 124);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            // Same as index 10 except for R.drawable.ic_action_start and its description.
            case 11: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    g5_2.a(x9.b.v(R.drawable.ic_action_start, composer, 6), "Start Service", null, null, null, 0.0f,
                            composer, 48, 124);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            // Same as index 10 except for R.drawable.ic_action_panel and its description.
            case 12: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    g5_2.a(x9.b.v(R.drawable.ic_action_panel, composer, 6), "Show Panel", null, null, null, 0.0f,
                            composer, 48, 124);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            // Same as index 10 except for R.drawable.ic_action_settings and its description.
            case 13: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    g5_2.a(x9.b.v(R.drawable.ic_action_settings, composer, 6), "Settings", null, null, null, 0.0f,
                            composer, 48, 124);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            // Same as index 10 except for R.drawable.ic_action_logout and its description.
            case 14: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    g5_2.a(x9.b.v(R.drawable.ic_action_logout, composer, 6), "Logout", null, null, null, 0.0f,
                            composer, 48, 124);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    String text = y6.f_2.E(R.string.button_yes, composer);
                    g4_2.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    String text = y6.f_2.E(R.string.button_no, composer);
                    g4_2.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            // Index 17 is the only case that uses R.string.button_ok.
            case 17: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    String text = y6.f_2.E(R.string.button_ok, composer);
                    g4_2.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            // Catches every index outside 0 to 17 and is the only branch that uses
            // R.string.button_exit, so an out-of-range index shows that label instead of failing.
            default: {
                r0_2 scope = (r0_2) scopeArg;
                b1.r_2 composer = (b1.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    String text = y6.f_2.E(R.string.button_exit, composer);
                    g4_2.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
