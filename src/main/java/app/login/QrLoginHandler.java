/*
 * Handles a scanned QR result for login. The content string is Base64-decoded and parsed by Gson
 * into a QrLogin, and its server URL and token are written into the screen states. A QrLoginTask
 * is then handed, with the stored scope, to je.x_2.v. A null content does nothing, and any
 * exception while decoding, parsing or checking hands an ErrorSnackbarTask to je.x_2.v instead.
 */
package app.login;

import android.content.Context;
import android.util.Base64;

import b1.f1_2;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.List;

import org.melverex.smsgateway.data.model.QrLogin;

import y0.f3_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Two unrelated callbacks shared this class: mode 0, the QR login, remains (mode 1, navigation's
 * transition callback, is library code kept out of the build). The untyped fields are cast back
 * to what the constructor stored.
 */
public final class QrLoginHandler implements xd.c_2 {
    public final int mode;
    public final Object scope;
    public final f1_2 serverUrlState;
    public final Object qrTokenState;
    public final Object codeState;
    public final Object viewModel;
    public final Object snackbarHostState;
    public final Object context;
    public QrLoginHandler(je.u_2 coroutineScope, f1_2 serverUrlState, f1_2 qrTokenState, viewmodel.LoginViewModel loginViewModel, f1_2 codeState, f3_2 snackbarHostState, Context context) {
        this.mode = 0;
        this.scope = coroutineScope;
        this.serverUrlState = serverUrlState;
        this.qrTokenState = qrTokenState;
        this.viewModel = loginViewModel;
        this.codeState = codeState;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Object k(Object qrResult) {
        switch (this.mode) {
            case 0: {
                // The cast sits outside the try, so a non-tc.t_2 argument throws
                // ClassCastException to the caller rather than producing the error snackbar task.
                String qrContent = ((tc.t_2) qrResult).a;
                if (qrContent != null) {
                    try {
                        // Base64.DEFAULT decoding throws IllegalArgumentException on bad input,
                        // which the catch below handles.
                        byte[] decodedBytes = Base64.decode(qrContent, Base64.DEFAULT);
                        Gson gson = new Gson();
                        Intrinsics.checkNotNull(decodedBytes);
                        Charset charset = ge.a_2.a;
                        // Malformed JSON makes Gson throw; a null result would fail at the
                        // getServerUrl call below, and both cases end in the catch.
                        QrLogin qrLogin = gson.fromJson(new String(decodedBytes, charset), QrLogin.class);

                        // Always true, so the server address from the code replaces the current one
                        if (ge.l_2.l0("")) {
                            this.serverUrlState.setValue(qrLogin.getServerUrl());
                        }

                        ((f1_2) qrTokenState).setValue(qrLogin.getToken());

                        if (ge.l_2.l0((String) this.serverUrlState.getValue()) ||
                                ge.l_2.l0((String) ((f1_2) qrTokenState).getValue())) {
                            // Thrown only to reach the catch, so failed checks and parse errors
                            // end the same way.
                            throw new app.network.errors.ServiceStatusException();
                        }
                        je.x_2.v(
                                (je.u_2) scope,
                                null,
                                null,
                                new tasks.QrLoginTask((viewmodel.LoginViewModel) viewModel, this.serverUrlState, (f1_2) qrTokenState, (f1_2) codeState, (f3_2) snackbarHostState, (Context) context, null),
                                3
                        );
                    } catch (Exception e) {
                        je.x_2.v(
                                (je.u_2) scope,
                                null,
                                null,
                                new ErrorSnackbarTask((f3_2) snackbarHostState, (Context) context, null, 0),
                                3
                        );
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                // Unreachable with the one constructor, which fixes mode at 0.
                throw new IllegalArgumentException("No handler " + this.mode);
        }
    }
}
