/*
 * Runs a stored action when a() is called, choosing it by the index passed to the constructor.
 * Only index 0 exists: it applies a Locale as the app language, resets a log list, clears a dialog
 * flag and then calls a callback. The four Object fields carry that action's inputs and are cast
 * on use, so their order at construction must match.
 */
package app.login;

import android.os.Build;

import app.license.LogBuffer;

import b1.f1_2;

import j$.util.Objects;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tasks that shared this class; index 0, choosing a language, remains (the two library tasks
 * merged here, WorkManager's, are kept out of the build).
 */
public final class ForegroundWorkTask implements xd.a_2 {
    public final int index;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    public ForegroundWorkTask(Object primary, Object secondary, Object tertiary, Object quaternary, int index) {
        this.index = index;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public final Object a() {
        int i = this.index;
        switch (i) {
            case 0:
                return updateLocale();
            default:
                // Any index other than 0 throws here with the index in the message, on every call.
                throw new IllegalArgumentException("No task " + i);
        }
    }

    private Object updateLocale() {
        // The casts require primary to be a Locale, secondary a LogBuffer, tertiary a Function0
        // and quaternary an f1_2; any other type throws ClassCastException.
        Locale locale = (Locale) this.primary;
        LogBuffer viewModel = (LogBuffer) this.secondary;
        Function0<Unit> onLogout = (Function0<Unit>) this.tertiary;
        f1_2 showLanguageDialog = (f1_2) this.quaternary;
        // Built from the BCP 47 tag, so a Locale for German in Germany arrives as "de-DE".
        i4.e_2 localeListCompat = i4.e_2.b(locale.toLanguageTag());
        c6.u_2 emptyLocaleList = j.n_2.r;
        Objects.requireNonNull(localeListCompat);
        // On API 33 and up, the list goes to j.l_2.b along with the object j.n_2.b returns, and
        // nothing is applied when that object is null; below 33 it is stored in j.n_2.t under a
        // lock, and j.n_2.a is called, only when it differs from the list already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Object oldLocales = j.n_2.b();
            if (oldLocales != null) {
                j.l_2.b(oldLocales, j.k.a(localeListCompat.a.a()));
            }
        } else if (!localeListCompat.equals(j.n_2.t)) {
            synchronized (j.n_2.y) {
                j.n_2.t = localeListCompat;
                j.n_2.a();
            }
        }
        // These three steps run after the locale step on both paths, with onLogout called last.
        viewModel.logFlow.setValue((java.util.List) ld.r_2.r);
        showLanguageDialog.setValue(Boolean.FALSE);
        onLogout.invoke();
        return Unit.INSTANCE;
    }
}
