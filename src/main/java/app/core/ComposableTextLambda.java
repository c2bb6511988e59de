package app.core;

import java.util.Locale;

import org.melverex.smsgateway.data.model.LoggedInUser;

import util.LanguageNames;

import y0.g4_2;
import kotlin.Unit;

/**
 * Composable texts; kind 7 is a language item: the locale's language, named in that language;
 * kind 9 the settings' footer: the signed-in device's server and id.
 */
public final class ComposableTextLambda implements xd.e_2 {
    public final int kind;
    public final Object value;

    public ComposableTextLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object j(Object composerArg, Object changedArg) {
        String text;
        if (kind == 9) {
            LoggedInUser user = (LoggedInUser) value;
            text = user.serverUrl + " \u00b7 " + user.deviceId;
        } else {
            Locale locale = (Locale) value;
            text = LanguageNames.formatLanguage(locale.getDisplayLanguage(locale));
        }
        g4_2.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, (b1.r_2) composerArg, 0, 131070);
        return Unit.INSTANCE;
    }
}
