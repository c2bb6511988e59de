/*
 * Composes the screen for one navigation route, chosen by kind, and wires each screen's callbacks
 * to navigation. The two-argument constructor gives the main screen. Each callback either
 * navigates to a named route with its RecordDecoder options or pops the back stack. The view
 * models are read from the activity every time j composes.
 */
package screens;

import app.convert.RecordDecoder;
import app.license.SettingsViewModel;
import app.license.UpdateViewModel;
import app.login.LoginScreens;
import app.login.MainScreenKt;

import org.melverex.smsgateway.MainActivity;

import viewmodel.LoginViewModel;
import kotlin.Unit;

/**
 * The content of each route of the navigation graph, by kind: 0 login, 1 main, 2 webView,
 * 3 settings. Navigating goes through the graph's options (RecordDecoder 6 to 9).
 */
public final class NavScreenContent implements xd.e_2 {
    public final q5.u_2 navController;
    public final MainActivity activity;
    public final int kind;

    public NavScreenContent(q5.u_2 navController, MainActivity activity, int kind) {
        this.navController = navController;
        this.activity = activity;
        this.kind = kind;
    }

    public NavScreenContent(MainActivity activity, q5.u_2 navController) {
        this(navController, activity, 1);
    }

    /** Navigates to a route with the graph's options for it. */
    private xd.a_2 to(String route, int options) {
        // The returned callback navigates only when invoked, so building it during composition
        // does not navigate.
        return () -> {
            navController.navigate(route, new RecordDecoder(options));
            return Unit.INSTANCE;
        };
    }

    private xd.a_2 back() {
        return () -> {
            navController.pop();
            return Unit.INSTANCE;
        };
    }

    @Override
    public Object j(Object composerArg, Object changed) {
        b1.r_2 composer = (b1.r_2) composerArg;
        // Every screen gets this same login view model, fetched again on each composition.
        LoginViewModel loginViewModel = (LoginViewModel) activity.getLoginViewModel().getValue();
        switch (kind) {
            case 0:
                LoginScreens.LoginContent(to("main", 6), loginViewModel, composer, 0);
                break;
            case 1:
                // The main screen's three callbacks open the webView, settings and login routes
                // with options 8, 7 and 9.
                MainScreenKt.mainScreen(to("webView", 8), to("settings", 7), to("login", 9), loginViewModel,
                        (SettingsViewModel) activity.getSettingsViewModel().getValue(),
                        (UpdateViewModel) activity.getUpdateViewModel().getValue(), composer, 0);
                break;
            case 2:
                LoginScreens.WebLoginScreen(back(), to("login", 9), loginViewModel, composer, 0);
                break;
            // Any kind other than 0, 1 and 2 shows settings, not only 3.
            default:
                LoginScreens.SettingsScreen(back(), to("login", 9), loginViewModel,
                        (SettingsViewModel) activity.getSettingsViewModel().getValue(), composer, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
