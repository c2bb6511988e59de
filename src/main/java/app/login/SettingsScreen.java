/*
 * Builds a language settings panel as a Function2 over a composer and an Integer flag word. Index
 * 0 calls q3_2.a with a modifier from c_2.b, two values read from the composer, and as its content
 * a second SettingsScreen that shares every field but carries index 1. Any other index lays out a
 * column holding the R.string.preference_language text, a d1_2.a call driven by showLanguageDialog
 * with LanguageDropdownLambda as its content, and an m2_2.f call given onLogout. Both branches
 * call composer.Q instead when composer.N returns false.
 */
package app.login;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import app.core.StateSetter;
import app.license.LogBuffer;

import b1.f1_2;
import b1.u1_2;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.melverex.smsgateway.R;

import y0.d1_2;
import y0.g4_2;
import y0.m2_2;
import y0.m4_2;
import y0.n4_2;
import y0.q3_2;
import y0.v2_2;
import y0.w2_2;

public final class SettingsScreen implements Function2 {
    /**
     * 0 selects the q3_2.a wrapper and every other value selects the column, so the nested
     * instance built with index 1 always takes the column branch.
     */
    public final int index;
    public final xd.a_2 onLogout;
    public final f1_2 showLanguageDialog;
    public final Locale locale;
    public final Context context;
    public final LogBuffer viewModel;

    public SettingsScreen(
            xd.a_2 onLogout,
            f1_2 showLanguageDialog,
            Locale locale,
            Context context,
            LogBuffer viewModel,
            int index) {
        this.index = index;
        this.onLogout = onLogout;
        this.showLanguageDialog = showLanguageDialog;
        this.locale = locale;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = index;
        switch (i) {
            case 0: {
                b1.r_2 composer_Content = (b1.r_2) composerArg;
                int n = (Integer) changedArg;
                // The second argument to N is false only when n & 3 equals 2: n = 2 gives false,
                // while n = 0, 1 or 3 give true. N's result alone decides whether this branch
                // runs.
                if (composer_Content.N(n & 1, (n & 3) != 2)) {
                    // The two values come from composer.j lookups keyed by w2_2.a and y0.h0_2.a,
                    // taking field c of the first result and field n of the second.
                    h0.d_2 contentColor = ((v2_2) composer_Content.j(w2_2.a)).c;
                    long containerColor = ((y0.f0_2) composer_Content.j(y0.h0_2.a))
                            .n;

                    // On every pass through this branch, the content slot gets a new
                    // SettingsScreen that copies the five shared fields and fixes index 1;
                    // j1.j_2.d receives it along with a fixed integer and the composer.
                    q3_2.a(
                            androidx.compose.foundation.layout.c_2.b(o1.p_2.a, 1.0f),
                            contentColor,
                            containerColor,
                            0L,
                            0.0f,
                            0.0f,
                            j1.j_2.d(
                                    -61475594,
                                    new SettingsScreen(
                                            onLogout,
                                            showLanguageDialog,
                                            locale,
                                            context,
                                            viewModel,
                                            1
                                    ),
                                    composer_Content
                            ),
                            composer_Content,
                            12582918,
                            120
                    );
                } else {
                    composer_Content.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                b1.r_2 composer_Column = (b1.r_2) composerArg;
                int n_1 = (Integer) changedArg;
                // Uses the same n & 3 test as index 0.
                if (composer_Column.N(n_1 & 1, (n_1 & 3) != 2)) {
                    // One value, 16, feeds the column modifier through b.e and both d0.d_2.a calls
                    // through c_2.h, so changing it changes all three.
                    float padding = 16;
                    o1.s_2 columnModifier = androidx.compose.foundation.layout.b.e(
                            androidx.compose.foundation.layout.c_2.b(
                                    o1.p_2.a,
                                    1.0f
                            ),
                            padding
                    );

                    // Combines d0.i_2.c and o1.c_2.D with the composer to produce the value that
                    // is later passed to b1.z_2.z with n2.i_2.e.
                    d0.r_2 columnMeasurePolicy = d0.p_2.a(
                            d0.i_2.c,
                            o1.c_2.D,
                            composer_Column,
                            0
                    );

                    long contentHash = composer_Column.T;
                    // Folds the 64-bit T into an int by XOR of its high and low halves: T =
                    // 0x0000000100000002 gives 1 ^ 0x100000002 = 0x100000003, whose low 32 bits
                    // are 3.
                    int contentKey = (int) ((contentHash >>> 32) ^ contentHash);
                    u1_2 contentSource = composer_Column.l();

                    o1.s_2 content = o1.a_2.c(composer_Column, columnModifier);
                    n2.j_2.q.getClass();
                    n2.a0_2 constructor = n2.i_2.b;

                    // Z is called first, then S chooses between k with the n2.i_2.b value and j0;
                    // the branch ends with p(true) after all the child calls that follow.
                    composer_Column.Z();
                    if (composer_Column.S) {
                        composer_Column.k(constructor);
                    } else {
                        composer_Column.j0();
                    }
                    // The measure value, the u1_2 from l and the modifier from o1.a_2.c each go
                    // through b1.z_2.z, each paired with a different n2.i_2 field (e, d, then c).
                    b1.z_2.z(
                            composer_Column,
                            columnMeasurePolicy,
                            n2.i_2.e
                    );
                    b1.z_2.z(
                            composer_Column,
                            contentSource,
                            n2.i_2.d
                    );

                    n2.h contentKeyUpdater = n2.i_2.f;
                    // The key goes to l7.c_2.C only when S is true or the value K returns differs
                    // from contentKey, so a pass with S false and an unchanged key makes no call.
                    if (composer_Column.S || !Intrinsics.areEqual(composer_Column.K(), contentKey)) {
                        l7.c_2.C(contentKey, composer_Column, contentKey, contentKeyUpdater);
                    }

                    b1.z_2.z(composer_Column, content, n2.i_2.c);
                    // The label is resolved from R.string.preference_language and gets the f field
                    // of the m4_2 read through n4_2.a as its eleventh argument, with 65534 as the
                    // last flag word.
                    String string = y6.f_2.E(R.string.preference_language, composer_Column);

                    g4_2.b(
                            string,
                            null,
                            0L,
                            0L,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            ((m4_2) composer_Column.j(n4_2.a)).f,
                            composer_Column,
                            0,
                            65534
                    );
                    d0.d_2.a(
                            composer_Column,
                            androidx.compose.foundation.layout.c_2.h(
                                    o1.p_2.a,
                                    padding
                            )
                    );
                    // This local boolean shadows the field of the same name, so the lines below
                    // reach the f1_2 itself through this.showLanguageDialog.
                    boolean showLanguageDialog = (Boolean) this.showLanguageDialog.getValue();
                    Object it = composer_Column.K();
                    // A StateSetter with index 1 over the dialog flag is created and stored with
                    // g0 only when K returns b1.l_2.a; on other passes the stored object is reused
                    // as the Function1.
                    if (it == b1.l_2.a) {
                        it = new StateSetter(this.showLanguageDialog, 1);
                        composer_Column.g0(it);
                    }
                    // The content gets a new LanguageDropdownLambda on each pass, carrying the
                    // locale, the f1_2 flag, the context, the view model and onLogout.
                    d1_2.a(
                            showLanguageDialog,
                            (Function1) it,
                            null,
                            j1.j_2.d(
                                    -1790718334,
                                    new LanguageDropdownLambda(
                                            locale,
                                            this.showLanguageDialog,
                                            context,
                                            viewModel,
                                            onLogout
                                    ),
                                    composer_Column
                            ),
                            composer_Column,
                            3120
                    );
                    d0.d_2.a(
                            composer_Column,
                            androidx.compose.foundation.layout.c_2.h(
                                    o1.p_2.a,
                                    padding
                            )
                    );
                    o1.h alignment = o1.c_2.F;
                    // onLogout is the first argument, placed by a HorizontalAlignElement over
                    // o1.c_2.F, with LoginScreens.cancelTextButtonLabel as the content; none of
                    // the other fields reach this call.
                    m2_2.f(
                            onLogout,
                            new HorizontalAlignElement(alignment),
                            false,
                            null,
                            null,
                            null,
                            LoginScreens.cancelTextButtonLabel,
                            composer_Column,
                            805306368,
                            508
                    );
                    // p(true) is the last composer call of the branch, made after every child call
                    // that follows Z.
                    composer_Column.p(true);
                } else {
                    composer_Column.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
