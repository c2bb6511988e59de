package app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

import app.license.LogBuffer;

import b1.f1_2;

import j$.util.Objects;

import java.util.Locale;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Three unrelated tasks share this class. The index decides how the four Object slots are cast, so
 * values meant for a different index fail with ClassCastException.
 */
public final class ForegroundWorkTask implements Function0 {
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
    public final Object invoke() {
        int i = this.index;
        switch (i) {
            case 0:
                return updateLocale();
            case 1:
                Number height = (Number) this.primary;
                w.b0_2 buffer = (w.b0_2) this.secondary;
                Number actualPx = (Number) this.tertiary;
                w.a0_2 placeable = (w.a0_2) this.quaternary;
                // Updates happen only when either value differs. Number.equals also compares type,
                // so an Integer 5 checked against a stored Long 5 counts as a change.
                if (!height.equals(buffer.r) || !actualPx.equals(buffer.s)) {
                    buffer.r = height;
                    buffer.s = actualPx;
                    buffer.v = new w.f1_2(placeable, buffer.t, height, actualPx, null);
                    buffer.z.b.setValue(Boolean.TRUE);
                    buffer.w = false;
                    buffer.x = true;
                }
                return Unit.INSTANCE;
            default:
                Object obj = this.primary;
                z6.p_2 workForegroundUpdater = (z6.p_2) obj;
                UUID id = (UUID) this.secondary;
                p6.m_2 stopReason = (p6.m_2) this.tertiary;
                Context appId = (Context) this.quaternary;
                String workSpecId = id.toString();
                y6.o_2 workSpec = workForegroundUpdater.c.h(workSpecId);
                // Throws when no WorkSpec exists for this id or when l7.c_2.h accepts its b field;
                // nothing is moved or sent in that case.
                if (workSpec == null || l7.c_2.h(workSpec.b)) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                } else {
                    q6.d_2 schedulers = workForegroundUpdater.b;
                    // Removal from g and insertion into f both happen under schedulers.k, so code
                    // holding that lock never sees the worker in both maps or in neither.
                    synchronized (schedulers.k) {
                        p6.u_2.e().f(q6.d_2.l, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                        q6.c0_2 worker = (q6.c0_2) schedulers.g.remove(workSpecId);
                        if (worker != null) {
                            // The object in a is created and acquired only while it is null, so
                            // this happens once for the first worker moved.
                            if (schedulers.a == null) {
                                schedulers.a = z6.m_2.a(schedulers.b, "ProcessorForegroundLck");
                                schedulers.a.acquire();
                            }
                            schedulers.f.put(workSpecId, worker);
                            Context applicationContext = schedulers.b;
                            y6.j_2 jobSpec = g8.g_2.G(worker.a);
                            Intent serviceIntent = x6.a_2.a(applicationContext, jobSpec, stopReason);
                            // Below API 26 the intent goes straight to startService.
                            if (Build.VERSION.SDK_INT >= 26) {
                                e8.a_2.z(applicationContext, serviceIntent);
                            } else {
                                applicationContext.startService(serviceIntent);
                            }
                        }
                    }
                    y6.j_2 generationalId = g8.g_2.G(workSpec);
                    String action = x6.a_2.A;
                    Intent intent = new Intent(appId, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", stopReason.a);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", stopReason.b);
                    intent.putExtra("KEY_NOTIFICATION", stopReason.c);
                    intent.putExtra("KEY_WORKSPEC_ID", generationalId.a);
                    intent.putExtra("KEY_GENERATION", generationalId.b);
                    // This notify intent is sent whether or not a worker was found above.
                    appId.startService(intent);
                    return null;
                }
        }
    }

    private Object updateLocale() {
        Locale locale = (Locale) this.primary;
        LogBuffer viewModel = (LogBuffer) this.secondary;
        Function0<Unit> onLogout = (Function0<Unit>) this.tertiary;
        f1_2 showLanguageDialog = (f1_2) this.quaternary;
        i4.e_2 localeListCompat = i4.e_2.b(locale.toLanguageTag());
        c6.u_2 emptyLocaleList = j.n_2.r;
        Objects.requireNonNull(localeListCompat);
        // From API 33 on, the locales go through j.l_2.b, which is skipped when j.n_2.b() returns
        // null. Earlier versions store the list in j.n_2.t under j.n_2.y and call j.n_2.a() only
        // when the list changed.
        if (Build.VERSION.SDK_INT >= 33) {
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
        // The dialog flag is set to false before onLogout runs, so the callback already sees the
        // dialog closed.
        viewModel.logFlow.e(ld.r_2.r);
        showLanguageDialog.setValue(Boolean.FALSE);
        onLogout.invoke();
        return Unit.INSTANCE;
    }
}
