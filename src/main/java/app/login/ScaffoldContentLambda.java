package app.login;

import android.content.Context;

import b1.a3_2;
import b1.b3_2;
import b1.f1_2;
import b1.u1_2;

import org.melverex.smsgateway.data.model.LoggedInUser;

import app.license.SettingsViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * This is the scaffold body. It fills the area with the theme colour, applies the scaffold's
 * padding, then hosts the update-screen content.
 */
public final class ScaffoldContentLambda implements xd.f_2 {
    public final SettingsViewModel settingsViewModel;
    public final Context context;
    public final e.m_2 permissionLauncher;
    public final a3_2 syncReceivedState;
    public final a3_2 syncCallLogState;
    public final f1_2 showPermissionDialog;
    public final LoggedInUser loggedInUser;

    public ScaffoldContentLambda(SettingsViewModel settingsViewModel, Context context, e.m_2 permissionLauncher, f1_2 syncReceivedState, f1_2 syncCallLogState, f1_2 showPermissionDialog, LoggedInUser loggedInUser) {
        this.settingsViewModel = settingsViewModel;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.syncReceivedState = syncReceivedState;
        this.syncCallLogState = syncCallLogState;
        this.showPermissionDialog = showPermissionDialog;
        this.loggedInUser = loggedInUser;
    }

    @Override
    public final Object e(Object paddingArg, Object composerArg, Object changedArg) {
        d0.k0_2 paddingValues = (d0.k0_2) paddingArg;
        b1.r_2 composer = (b1.r_2) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // When the caller left the paddingValues bits empty, they are derived here: 4 if it
        // changed, 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.f(paddingValues) ? 4 : 2;
        }
        // Masked with 19, a value of 18 means padding is unchanged and skipping is allowed. Only
        // then is the body skipped.
        if (composer.N(changed & 1, (changed & 19) != 18)) {
            b3_2 themeColors = y0.h0_2.a;
            o1.s_2 composeModifierD = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b, ((y0.f0_2) composer.j(themeColors)).F, v1.f0_2.a), paddingValues);
            l2.m0_2 measurePolicyBoxMeasurePolicy = d0.l_2.d(o1.c_2.v, false);
            long compositeKey = composer.T;
            // The 64-bit key is folded to an int by XOR of its halves. For example,
            // 0x0000000100000002 becomes 1 ^ 2 = 3.
            int currentCompositeKeyHash = (int) (compositeKey ^ compositeKey >>> 32);
            u1_2 compositionLocalMapCurrentCompositionLocalMap = composer.l();
            o1.s_2 composeModifierMaterialize = o1.a_2.c(composer, composeModifierD);
            n2.j_2.q.getClass();
            n2.a0_2 composeConstructor = n2.i_2.b;
            composer.Z();
            // S is true while inserting, so a new layout node is created. Otherwise the existing
            // node is reused.
            if (composer.S) {
                composer.k(composeConstructor);
            } else {
                composer.j0();
            }
            b1.z_2.z(composer, measurePolicyBoxMeasurePolicy, n2.i_2.e);
            b1.z_2.z(composer, compositionLocalMapCurrentCompositionLocalMap, n2.i_2.d);
            n2.h compositeKeySetter = n2.i_2.f;
            // The composite key is written only when inserting or when the stored value differs,
            // which avoids a redundant update on every pass.
            if (composer.S || !Intrinsics.areEqual(composer.K(), Integer.valueOf(currentCompositeKeyHash))) {
                l7.c_2.C(currentCompositeKeyHash, composer, currentCompositeKeyHash, compositeKeySetter);
            }
            b1.z_2.z(composer, composeModifierMaterialize, n2.i_2.c);
            a.a_2.c(null, null, j1.j_2.d(1322175086, new UpdateScreenContent(this.settingsViewModel, this.context, this.permissionLauncher, this.syncReceivedState, this.syncCallLogState, this.showPermissionDialog, this.loggedInUser), composer), composer, 384);
            // This closes the node group opened by Z() above. It must pair with it.
            composer.p(true);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
