package app.login;

import android.content.Context;
import android.util.Base64;

import b1.a3_2;
import b1.f1_2;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.List;

import org.melverex.smsgateway.data.model.QrLogin;

import y0.f3_2;

/**
 * Two unrelated callbacks share this class. The constructor fixes mode: 0 for QR login, 1 for the
 * transition callback. The untyped fields hold different objects in each mode, so each branch
 * casts them back to what its constructor stored.
 */
public final class QrLoginHandler implements xd.c_2 {
    public final int mode;
    public final Object owner;
    public final f1_2 loginState;
    public final Object inputState;
    public final Object stateA;
    public final Object viewModel;
    public final Object stateB;
    public final Object context;
    public QrLoginHandler(je.u_2 coroutineScope, f1_2 mutableState, f1_2 mutableState2, login.LoginViewModel loginViewModel, f1_2 mutableState3, f3_2 snackbarHostState, Context context) {
        this.mode = 0;
        this.owner = coroutineScope;
        this.loginState = mutableState;
        this.inputState = mutableState2;
        this.viewModel = loginViewModel;
        this.stateA = mutableState3;
        this.stateB = snackbarHostState;
        this.context = context;
    }

    public QrLoginHandler(t.z_2 viewModel, r5.i_2 inputState, xd.c_2 f1, xd.c_2 f2, xd.c_2 f3, a3_2 isScannerActive, f1_2 loginState) {
        this.mode = 1;
        this.owner = viewModel;
        this.inputState = inputState;
        this.stateA = f1;
        this.viewModel = f2;
        this.stateB = f3;
        this.context = isScannerActive;
        this.loginState = loginState;
    }

    @Override
    public final Object k(Object qrResult) {
        switch (this.mode) {
            case 0: {
                String qrContent = ((tc.t_2) qrResult).a;
                // A null scan result does nothing: no state change and no message.
                if (qrContent != null) {
                    try {
                        // Base64 JSON decoding and parsing failures go to the catch below, which
                        // shows the error snackbar instead of logging in.
                        byte[] decodedBytes = Base64.decode(qrContent, 0);
                        Gson gson = new Gson();
                        yd.k.b(decodedBytes);
                        Charset charset = ge.a_2.a;
                        QrLogin qrLogin = (QrLogin) gson.b(new String(decodedBytes, charset), new rb.a_2<>(QrLogin.class));

                        // Always true, so the server address from the code replaces the current one
                        if (ge.l_2.l0("")) {
                            this.loginState.setValue(qrLogin.getServerUrl());
                        }

                        ((f1_2) inputState).setValue(qrLogin.getToken());

                        // Failing this check throws, and the same catch handles it. The login task
                        // starts only when both the server and token states pass.
                        if (ge.l_2.l0((String) this.loginState.getValue()) ||
                                ge.l_2.l0((String) ((f1_2) inputState).getValue())) {
                            throw new app.network.errors.ServiceStatusException();
                        }
                        je.x_2.v(
                                (je.u_2) owner,
                                null,
                                null,
                                new tasks.QrLoginTask((login.LoginViewModel) viewModel, this.loginState, (f1_2) inputState, (f1_2) stateA, (f3_2) stateB, (Context) context, null),
                                3
                        );
                    } catch (Exception e) {
                        je.x_2.v(
                                (je.u_2) owner,
                                null,
                                null,
                                new ErrorSnackbarTask((f3_2) stateB, (Context) context, null, 0),
                                3
                        );
                    }
                }
                return kd.a0_2.a;
            }
            default: {
                v.o_2 segment = (v.o_2) qrResult;
                // A segment whose initial route is in the list gets a computed weight. Any other
                // segment gets the default transition with weight 0.
                boolean isInList = ((List) ((a3_2) context).getValue()).contains(segment.a());
                float weight = 0.0f;

                v.v_2 result;
                if (isInList) {
                    String targetRoute = ((q5.d_2) segment.a()).w;
                    // A negative index means the route has no stored weight yet. It is registered
                    // with 0 so later lookups find it.
                    int index = ((t.z_2) owner).b(targetRoute);

                    if (index >= 0) {
                        weight = ((t.z_2) owner).c[index];
                    } else {
                        ((t.z_2) owner).d(targetRoute, 0.0f);
                    }

                    // The weight changes only between different routes. Either flag being true
                    // lowers it by 1, otherwise it rises by 1. Example: a stored 0.0 with both
                    // flags false saves 1.0 for the target route.
                    if (!yd.k.a(((q5.d_2) segment.c()).w, ((q5.d_2) segment.a()).w)) {
                        if ((Boolean) ((r5.i_2) inputState).c.getValue() ||
                                (Boolean) loginState.getValue()) {
                            weight -= 1.0f;
                        } else {
                            weight += 1.0f;
                        }
                    }

                    ((t.z_2) owner).d(((q5.d_2) segment.c()).w, weight);

                    // Enter, exit and the inner transform all come from the three supplied
                    // callbacks, each given the same segment.
                    v.f0_2 enter = (v.f0_2) ((xd.c_2) stateA).k(segment);
                    v.g0_2 exit = (v.g0_2) ((xd.c_2) viewModel).k(segment);
                    v.m0_2 innerTransform = (v.m0_2) ((xd.c_2) stateB).k(segment);
                    result = new v.v_2(enter, exit, weight, innerTransform);
                } else {
                    v.f0_2 defaultEnter = v.f0_2.b;
                    v.g0_2 defaultExit = v.g0_2.b;
                    float defaultWeight = 0.0f;
                    int animationDefault = androidx.compose.animation.a_2.b;
                    v.g_2 defaultTransform = v.g_2.s;
                    v.m0_2 innerTransform = new v.m0_2(defaultTransform);
                    result = new v.v_2(defaultEnter, defaultExit, defaultWeight, innerTransform);
                }
                return result;
            }
        }
    }
}
