/*
 * Writes an incoming value into the one b1.f1_2 state the setter holds, and the kind chooses the
 * cast and the rule. Kind 1 stores a Boolean and kinds 2 to 5 store a String. Kinds 6 and 7 write
 * true or false, but only on an OK activity result. Kind 8 stores a WebView. Kind 9 answers a held
 * file-chooser callback and then clears it. Any kind outside 1 to 9 throws
 * IllegalArgumentException.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the value into state in a way chosen by kind (1 to 9; the text fields' edits are 2 to 5).
 * The library setters merged here (0, 10 to 12 and default) are kept out of the build.
 */
public final class StateSetter implements xd.c_2 {
    public final int kind;
    public final b1.f1_2 state;

    public StateSetter(b1.f1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object k(Object value) {
        switch (kind) {
            case 1:
                Boolean checked = (Boolean) value;
                state.setValue(checked);
                return Unit.INSTANCE;
            // Unlike kinds 3 to 5, kind 2 does not check for null, so a null value reaches the
            // state.
            case 2:
                String text2 = (String) value;
                state.setValue(text2);
                return Unit.INSTANCE;
            case 3:
                String text0 = (String) value;
                // A null value throws here, before the state is written.
                Intrinsics.checkNotNullParameter(text0, "it");

                state.setValue(text0);
                return Unit.INSTANCE;
            case 4:
                String text = (String) value;

                Intrinsics.checkNotNullParameter(text, "it");

                state.setValue(text);
                return Unit.INSTANCE;
            case 5:
                String text1 = (String) value;

                Intrinsics.checkNotNullParameter(text1, "it");

                state.setValue(text1);
                return Unit.INSTANCE;
            case 6:
                g.a_2 result = (g.a_2) value;
                Intrinsics.checkNotNullParameter(result, "it");

                // Any other result than RESULT_OK leaves state unchanged.
                if (result.r == Activity.RESULT_OK) {
                    state.setValue(Boolean.TRUE);
                }

                return Unit.INSTANCE;
            case 7:
                g.a_2 result2 = (g.a_2) value;
                Intrinsics.checkNotNullParameter(result2, "it");

                // Mirrors kind 6: only RESULT_OK writes, and here it writes false.
                if (result2.r == Activity.RESULT_OK) {
                    state.setValue(Boolean.FALSE);
                }

                return Unit.INSTANCE;
            case 8:
                state.setValue((WebView) value);
                return Unit.INSTANCE;
            case 9:
                g.a_2 fileChooserResult = (g.a_2) value;
                Intrinsics.checkNotNullParameter(fileChooserResult, "result");

                // The state is expected to hold the pending ValueCallback. If it holds null, no
                // callback is answered, but the state is still cleared below.
                ValueCallback callback = (ValueCallback) state.getValue();

                if (callback != null) {
                    // An OK result with a non-null intent is parsed into URIs. A cancel or a
                    // missing intent answers null, so the chooser still gets a reply.
                    if (fileChooserResult.r == Activity.RESULT_OK && fileChooserResult.s != null) {
                        Uri[] uris = WebChromeClient.FileChooserParams.parseResult(fileChooserResult.r, fileChooserResult.s);
                        callback.onReceiveValue(uris);
                    } else {
                        callback.onReceiveValue(null);
                    }
                }
                // Clearing the state after each result means a later result finds null and answers
                // no callback twice.
                state.setValue(null);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No state setter " + kind);
        }
    }
}
