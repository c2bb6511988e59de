package app.core;

import org.melverex.smsgateway.MainActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import screens.NavScreenContent;

// Several small callbacks shared this class; the library ones (Compose, navigation, coroutine
// internals) are kept out of the build, and the nav graph of MainActivity's NavHost remains.
public final class CallbackRouter implements Function1 {
    /**
     * The nav graph's kind (21); receiver is the nav controller and payload the activity.
     */
    public final int kind;
    public final Object receiver;
    public final Object payload;

    public CallbackRouter(Object receiver, int kind, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value) {
        q5.u_2 updateHostHolder = (q5.u_2) receiver;
        MainActivity mainActivity = (MainActivity) payload;
        q5.s_2 composeContent = (q5.s_2) value;
        Intrinsics.checkNotNullParameter(composeContent, "$this$NavHost");
        NavScreenContent f2w0 = new NavScreenContent(updateHostHolder, mainActivity, 0);
        // Route strings must match the ones used when navigating. Each screen is built
        // from the same host and activity.
        a.a_2.n(composeContent, "login", new j1.e_2(-1905527401, f2w0, true));
        NavScreenContent f2w02 = new NavScreenContent(mainActivity, updateHostHolder);
        a.a_2.n(composeContent, "main", new j1.e_2(788347790, f2w02, true));
        NavScreenContent f2w2 = new NavScreenContent(updateHostHolder, mainActivity, 2);
        a.a_2.n(composeContent, "webView", new j1.e_2(2073410319, f2w2, true));
        NavScreenContent f2w3 = new NavScreenContent(updateHostHolder, mainActivity, 3);
        a.a_2.n(composeContent, "settings", new j1.e_2(-936494448, f2w3, true));
        return Unit.INSTANCE;
    }
}
