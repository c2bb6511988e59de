/*
 * Dispatches one of MainActivity's composable callbacks, chosen by kind. Kind 0 renders the
 * activity's content with a changed value of 0. Kind 5 builds the navigation host, starting at the
 * "login" route. Any other kind renders the content again with the stored changed bits plus 1.
 */
package app;

import org.melverex.smsgateway.MainActivity;

import q5.NavHostKt;
import kotlin.Unit;

/**
 * MainActivity's composable contents: kind 0 the root set as content, kind 5 the navigation host
 * (login, main, webView, settings, starting on login), and the restart of renderContent.
 */
public final class ComposeContent implements xd.e_2 {
    public final MainActivity activity;
    public final int kind;
    public final int changed;

    /**
     * The marker argument is not stored, and changed starts at 0 for the kinds picked through this
     * constructor.
     */
    public ComposeContent(MainActivity activity, int kind, byte marker) {
        this.activity = activity;
        this.kind = kind;
        this.changed = 0;
    }

    /**
     * Kind -1 matches neither case, so j always takes the default branch and passes changed | 1 to
     * renderContent; for example, changed 6 becomes 7.
     */
    public ComposeContent(MainActivity activity, int changed) {
        this.activity = activity;
        this.kind = -1;
        this.changed = changed;
    }

    @Override
    public Object j(Object composerArg, Object changedArg) {
        b1.r_2 composer = (b1.r_2) composerArg;
        switch (kind) {
            case 0:
                activity.renderContent(0, composer);
                break;
            case 5: {
                Object controller = composer.K();
                // A new q5.u_2 is built and handed to g0 only when the composer's value equals
                // b1.l_2.a. Either way, the same controller object reaches both NavHost and the
                // CallbackRouter.
                if (controller == b1.l_2.a) {
                    controller = new q5.u_2();
                    composer.g0(controller);
                }
                NavHostKt.NavHost((q5.u_2) controller, "login",
                        new app.core.CallbackRouter(controller, 21, activity), composer);
                break;
            }
            default:
                activity.renderContent(changed | 1, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
