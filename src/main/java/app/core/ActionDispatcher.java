/*
 * Handles one kind of callback, kind 1, which reacts to an activity result. When the result code
 * is RESULT_OK and the held state contains an Update, it clears that state and passes a new
 * UpdateSuspendLambda to je.x_2.v together with the held scope. The lambda carries the view model,
 * the update, the snackbar host state and the context. Any other kind throws
 * IllegalArgumentException.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import org.melverex.smsgateway.data.model.Update;

import y0.f3_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.license.UpdateViewModel;

/**
 * Five-slot callback whose kind picks the case; kind 1, the update's install result, remains (the
 * library callbacks merged here are kept out of the build).
 */
public final class ActionDispatcher implements xd.c_2 {
    public final int kind;
    public final Object entries;
    public final Object indexHolder;
    public final Object navigator;
    public final Object arguments;
    public final Object flag;

    /**
     * The slots are stored untyped and case 1 casts them, so callers must pass state, scope, view
     * model, snackbar host state and context in that order.
     */
    public ActionDispatcher(Object entries, Object indexHolder, Object navigator, Object arguments, Object flag, int kind) {
        this.kind = kind;
        this.entries = entries;
        this.indexHolder = indexHolder;
        this.navigator = navigator;
        this.arguments = arguments;
        this.flag = flag;
    }

    @Override
    public final Object k(Object value) {
        switch (kind) {
            case 1: {
                b1.f1_2 state = (b1.f1_2) entries;
                je.u_2 scope = (je.u_2) indexHolder;
                UpdateViewModel updateViewModel = (UpdateViewModel) navigator;
                f3_2 snackbarHostState = (f3_2) arguments;
                Context context = (Context) flag;

                g.a_2 activityResult = (g.a_2) value;

                Intrinsics.checkNotNullParameter(activityResult, "activityResult");

                if (activityResult.r == Activity.RESULT_OK) {
                    Update update = (Update) state.getValue();

                    if (update != null) {
                        // Clearing the state before the hand-off means a later OK result finds
                        // null and does not handle the same update again.
                        state.setValue(null);

                        je.x_2.v(scope, null, null, new UpdateSuspendLambda(updateViewModel, update, snackbarHostState, context, null, 6), 3);
                    }
                }
                // A result code other than RESULT_OK, or a null update, returns Unit and changes
                // nothing.
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("No action " + kind);
        }
    }

}
