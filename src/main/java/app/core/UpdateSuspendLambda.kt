package app.core

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.workers.ConstraintTrackingWorker
import b1.a3_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.g5_2
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import org.melverex.smsgateway.R
import org.melverex.smsgateway.data.model.LoggedInUser
import org.melverex.smsgateway.data.model.Update
import y0.f3_2

/**
 * A single suspend lambda type whose body is selected by [caseIndex]; each body reads
 * the values it captured from the fields below.
 */
class UpdateSuspendLambda : suspend (Any?) -> Any? {
    /**
     * Any index without its own branch, 17 included, runs the final branch.
     */
    @JvmField
    val caseIndex: Int

    @JvmField
    var receiver: Any? = null

    @JvmField
    val arg: Any?

    @JvmField
    var scope: Any? = null

    @JvmField
    var captured0: Any? = null

    constructor(state: b1.f1_2, target: w.d0_2) {
        caseIndex = 15
        receiver = state
        arg = target
    }

    /**
     * The caller must pass a caseIndex whose branch reads the captured values with exactly these
     * types, or the casts in invoke throw ClassCastException.
     */
    constructor(scope: Any?, captured0: Any?, receiver: Any?, arg: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.scope = scope
        this.captured0 = captured0
        this.receiver = receiver
        this.arg = arg
    }

    constructor(captured0: Any?, receiver: Any?, arg: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured0 = captured0
        this.receiver = receiver
        this.arg = arg
    }

    constructor(
        source: mb.d_2,
        headers: Map<*, *>,
        onSuccess: suspend (JSONObject) -> Unit,
        onError: suspend (String) -> Unit
    ) {
        caseIndex = 7
        captured0 = source
        scope = headers
        receiver = onSuccess
        arg = onError
    }

    constructor(
        sessionInitializer: (CoroutineScope) -> Any?,
        sessionHolder: AtomicReference<Any?>,
        session: suspend (Any?) -> Any?
    ) {
        caseIndex = 10
        captured0 = sessionInitializer
        receiver = sessionHolder
        arg = session
    }

    constructor(source: zf.i_2) {
        caseIndex = 17
        arg = source
    }

    override suspend fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val state = captured0 as l_2
                val job = je.x_2.p((p1 as CoroutineScope).coroutineContext)
                // Kept so the finally block can hand the cancellation cause to I.c; it stays null
                // on normal completion and on any other exception.
                var cancellation: CancellationException? = null
                try {
                    state.N = true
                    state.G.f(y.n0_2.Default, j_2(receiver as x2_2, state, arg as d_2, job, null, 0))
                    state.I.l()
                } catch (e: CancellationException) {
                    cancellation = e
                    throw e
                } finally {
                    // Both flags are reset on every exit path, including cancellation, so the
                    // state never stays marked as running.
                    state.N = false
                    state.I.c(cancellation)
                    state.K = false
                }
                Unit
            }
            1 -> {
                val node = captured0 as h2.b0_2
                val coroutineScope = p1 as CoroutineScope
                a.a_2.h(
                    node,
                    r2_2(
                        coroutineScope,
                        receiver as (Any?, Any?, Any?) -> Any?,
                        arg as (Any?) -> Any?,
                        l1_2(node),
                        null
                    )
                )
                Unit
            }
            2 -> {
                val result = b7.j_2.a(scope as b2.h, captured0 as y6.o_2)
                (receiver as AtomicInteger).set((result as Number).toInt())
                (arg as w9.b).cancel(true)
                Unit
            }
            3 -> ConstraintTrackingWorker.d(
                scope as ConstraintTrackingWorker,
                captured0 as p6.t_2,
                receiver as b2.h,
                arg as y6.o_2
            )
            4 -> {
                je.x_2.i(
                    j_2(
                        captured0 as WorkDatabase_Impl,
                        p1 as me.j_2,
                        receiver as Array<String>,
                        arg as n8.r1_2,
                        null,
                        3
                    )
                )
                Unit
            }
            5 -> {
                // Without a logged-in user the update state is left untouched.
                val user = (captured0 as a3_2).value as LoggedInUser?
                    ?: return Unit
                val repository = receiver as zf.f0_2
                val updateState = arg as b1.f1_2
                val update = repository.e(user)
                updateState.value = update as Update
                Unit
            }
            6 -> {
                try {
                    val repository = scope as zf.f0_2
                    val update = captured0 as Update
                    je.x_2.E(qe.d_2.t, r0.f_2(repository, update, null))
                } catch (e: Exception) {
                    // An exception with no localized message shows no snackbar at all.
                    val localizedMessage = e.localizedMessage ?: return Unit
                    val snackbarHost = receiver as f3_2
                    val actionLabel = (arg as Context).getString(R.string.action_dismiss)
                    f3_2.b(snackbarHost, localizedMessage, actionLabel)
                }
                Unit
            }
            7 -> {
                val onError = arg as suspend (String) -> Unit
                try {
                    val connection = mb.d_2.a(captured0 as mb.d_2).openConnection() as HttpsURLConnection
                    connection.requestMethod = "GET"
                    connection.setRequestProperty("Accept", "application/json")
                    // Caller headers are applied after Accept, so a header with the same name
                    // replaces it; a non-String key or value throws and is reported through
                    // onError.
                    for (entry in (scope as Map<*, *>).entries) {
                        connection.setRequestProperty(entry.key as String, entry.value as String)
                    }
                    val responseCode = connection.responseCode
                    // Only 200 counts as success; every other code, including other 2xx codes,
                    // goes to onError with the code in the message.
                    if (responseCode == 200) {
                        val inputStream = connection.inputStream
                        val reader = BufferedReader(InputStreamReader(inputStream))
                        val builder = StringBuilder()
                        while (true) {
                            // Lines are joined without separators, which is harmless for JSON but
                            // drops newlines inside the body.
                            val line = reader.readLine() ?: break
                            builder.append(line)
                        }
                        reader.close()
                        inputStream.close()
                        val json = JSONObject(builder.toString())
                        (receiver as suspend (JSONObject) -> Unit)(json)
                    } else {
                        onError("Bad response code: $responseCode")
                    }
                } catch (e: Exception) {
                    // Parse failures and exceptions thrown by onSuccess also land here, so onError
                    // can follow a successful request.
                    onError(e.message ?: e.toString())
                }
                Unit
            }
            8 -> {
                val shared = receiver as me.x0_2
                // Ordinal 0 starts collecting, 1 is ignored, 2 resets to the initial value, and
                // any other ordinal throws.
                when ((p1 as me.q0_2).ordinal) {
                    0 -> (captured0 as me.i_2).a(shared)
                    1 -> {}
                    2 -> {
                        val initial: Any? = arg as Float?
                        if (initial === me.o0_2.a) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        shared.j(null, initial)
                    }
                    else -> throw ca.l_2()
                }
                Unit
            }
            9 -> {
                val upstream = captured0 as me.i_2
                val shared = receiver as me.x0_2
                val started = scope as me.u0
                // With this strategy collection starts at once, with no wait for subscribers.
                if (started === me.r0_2.a) {
                    upstream.a(shared)
                    return Unit
                }
                if (started !== me.r0_2.b) {
                    val commands = ne.j_2(
                        me.t0_2(started, null),
                        shared.h(),
                        EmptyCoroutineContext,
                        -2,
                        le.a_2.SUSPEND
                    )
                    val distinctCommands = me.o0_2.g(me.o0_2.g(me.v_2(commands, b1.d2_2(2, null, 2), 0)))
                    // Each command is handled by a case 8 instance that shares this upstream,
                    // shared flow and initial value.
                    val onCommand = UpdateSuspendLambda(upstream, shared, arg as Float?, 8)
                    me.o0_2.e(
                        ne.j_2(dg.i_2(onCommand, null, 3), distinctCommands, EmptyCoroutineContext, -2, le.a_2.SUSPEND),
                        0
                    ).a(ne.r_2.r)
                    return Unit
                }
                // Wait for the first subscriber before collecting.
                me.o0_2.j(shared.h(), me.g0_2(2, null))
                upstream.a(shared)
                Unit
            }
            10 -> {
                val coroutineScope = p1 as CoroutineScope
                val sessionHolder = receiver as AtomicReference<Any?>
                val newSession = o1.u_2(
                    je.x_2.p(coroutineScope.coroutineContext),
                    (captured0 as (CoroutineScope) -> Any?)(coroutineScope)
                )
                // Swapping in the new session before cancelling the old one means at most one
                // session stays active; the previous session's job is cancelled rather than
                // awaited.
                val previous = sessionHolder.getAndSet(newSession) as o1.u_2?
                if (previous != null) {
                    je.x_2.h(previous.a)
                }
                try {
                    (arg as suspend (Any?) -> Any?)(newSession.b)
                } finally {
                    // compareAndSet clears the holder only if it still holds this session, so a
                    // newer session installed meanwhile is not wiped when this one ends.
                    sessionHolder.compareAndSet(newSession, null)
                }
            }
            11 -> {
                je.x_2.i(
                    j_2(
                        p1 as o2.q0_2,
                        captured0 as (Any?) -> Any?,
                        receiver as r0.b,
                        arg as r0.k,
                        null,
                        6
                    )
                )
                // Reaching this line always throws after the call above returns.
                throw ca.l_2()
            }
            12 -> {
                val target = receiver as q5.d_2
                val transition = captured0 as w.v0
                val coroutineScope = p1 as CoroutineScope
                val currentState = transition.t
                val progress = transition.y
                if (currentState.value != target) {
                    val animation = transition.v
                    if (animation != null) {
                        w.k0_2.a(transition.B, w.p0_2(animation, transition, target, null))
                    }
                } else {
                    // The stored duration is in nanoseconds and becomes milliseconds here, e.g.
                    // 300,000,000 ns gives 300 ms.
                    val durationMillis = ((arg as w.o1_2).l.value as Number).toLong() / 1000000
                    val fraction = progress.g()
                    // The remaining time scales with current progress, e.g. fraction 0.5 of 300 ms
                    // gives a 150 ms animation from the fraction down to 0.
                    val spec = w.d_2.l((progress.g() * durationMillis).toInt())
                    w.d_2.d(fraction, 0.0F, spec, h0_2(coroutineScope, transition, target, 7))
                }
                Unit
            }
            13 -> {
                val callback = scope as u2.c_2
                val session = captured0 as ScrollCaptureSession
                val rect = receiver as Rect
                val bounds = u2.c_2.a(callback, session, l3.k(rect.left, rect.top, rect.right, rect.bottom))
                (arg as Consumer<Any?>).accept(v1.f0_2.s(bounds))
                Unit
            }
            14 -> {
                val target = scope
                val animatable = captured0 as w.c_2
                // An unchanged target returns early, so the animation is not restarted and the
                // listener is not notified.
                if (target == animatable.e.value) {
                    return Unit
                }
                val spec = (receiver as b1.f1_2).value as w.j_2
                w.c_2.b(animatable, target, spec)
                val listener = (arg as b1.f1_2).value as ((Any?) -> Any?)?
                listener?.invoke(animatable.c())
                Unit
            }
            15 -> {
                val coroutineScope = p1 as CoroutineScope
                val scale = Ref.FloatRef()
                // Scale starts at 1; when a frame drives it to exactly 0 the loop waits before
                // scheduling the next frame.
                scale.element = 1.0F
                // The loop has no normal exit; it ends only by cancellation or an exception.
                while (true) {
                    val onFrame = m_2(receiver as b1.f1_2, arg as w.d0_2, scale, coroutineScope)
                    // No handler for this context element is available in the app.
                    if (coroutineContext[o2.x1_2.r] != null) {
                        throw ClassCastException()
                    }
                    b1.z_2.r(coroutineContext).e(onFrame)
                    if (scale.element == 0.0F) {
                        me.o0_2.j(b1.z_2.A(s0.g_2(4, coroutineScope)), w.c0_2(2, null))
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            16 -> {
                val workerClassName = (captured0 as y6.o_2).c
                val worker = scope as p6.t_2
                // A worker marked important must supply ForegroundInfo; without it the update
                // fails and the message names the worker class.
                val foregroundInfo = q6.d0_2.a(worker.a(), worker) as p6.m_2?
                    ?: throw IllegalStateException(
                        a4.l_2.C("Worker was marked important (", workerClassName, ") but did not provide ForegroundInfo")
                    )
                p6.u_2.e().a(z6.o_2.a, "Updating notification for $workerClassName")
                val updater = receiver as z6.p_2
                val context = arg as Context
                val workId = worker.b.a
                val executor = updater.a.r as c6.u_2
                val task = fg.d_2(updater, workId, foregroundInfo, context, 2)
                // The notification update runs on the worker's executor, and this call waits on
                // the resulting future.
                val future = b4_2.u(ca.r_2(executor, 3, task))
                g5_2.i(future)
            }
            else -> {
                val source = arg as zf.i_2
                val store = source.b
                val storedId = me.o0_2.k(store.m) as Long?
                val storedFirst = me.o0_2.k(store.n) as String?
                val storedSecond = me.o0_2.k(store.o) as String?
                val storedThird = me.o0_2.k(store.p) as String?
                if (storedId != null && storedFirst != null && storedSecond != null && storedThird != null) {
                    source.e.g(LoggedInUser(storedId, storedFirst, storedSecond, storedThird))
                }
                Unit
            }
        }
    }
}
