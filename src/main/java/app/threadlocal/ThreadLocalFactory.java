/*
 * ThreadLocal whose per-thread starting value is chosen by the kind given to the constructor.
 * ThreadLocal calls initialValue once per thread, on that thread's first get, so each thread
 * receives its own instance. Kind 0 yields a Random, which ThreadLocalRandomSource uses, and kind
 * 1 yields a Long zero. Kind 2 yields a strict date formatter, kind 3 a value built around this
 * thread's Choreographer and Looper, and any other kind an s1_2.
 */
package app.threadlocal;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import o2.s1_2;
import o2.u0;

import of.g_2;

// Creates the per-thread value for the given kind
public final class ThreadLocalFactory extends ThreadLocal {

    public final int kind;

    public ThreadLocalFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0:
                return new Random();
            case 1:
                return Long.valueOf(0L);
            case 2:
                // Locale.US keeps weekday and month names in English; non-lenient parsing rejects
                // out-of-range fields such as day 32 instead of rolling them over.
                DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(df.e_2.a);
                return dateFormat;
            case 3:
                Object obj = u0.D;
                Choreographer choreographer = Choreographer.getInstance();
                Looper looper = Looper.myLooper();
                // Kind 3 can only be created on a thread that has a Looper; on any other thread
                // the first get throws.
                if (looper == null) {
                    throw new IllegalStateException("no Looper on this thread");
                }
                Handler handler = a.a_2.p(looper);
                u0 dispatcher = new u0(choreographer, handler);
                return g_2.b0(dispatcher, dispatcher.C);
            default:
                return new s1_2();
        }
    }
}
