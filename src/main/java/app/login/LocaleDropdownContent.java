/*
 * Fills an exposed dropdown menu with one item per locale listed in the locales_config XML
 * resource. Each time the body runs, it parses that resource again. For each locale it then emits
 * an item whose text is a ComposableTextLambda and whose click is a ForegroundWorkTask holding the
 * locale, onLocaleChange, onDismiss and the shared expanded state.
 */
package app.login;

import app.core.ComposableTextLambda;
import app.license.LogBuffer;

import android.content.Context;
import android.content.res.XmlResourceParser;

import b1.f1_2;

import java.util.ArrayList;
import java.util.Locale;

import org.melverex.smsgateway.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LocaleDropdownContent implements xd.f_2 {
    public final Context context;
    public final LogBuffer onLocaleChange;
    public final xd.a_2 onDismiss;
    public final f1_2 expanded;

    public LocaleDropdownContent(Context context, LogBuffer onLocaleChange, xd.a_2 onDismiss, f1_2 expanded) {
        this.context = context;
        this.onLocaleChange = onLocaleChange;
        this.onDismiss = onDismiss;
        this.expanded = expanded;
    }

    @Override
    public final Object e(Object o, Object o1, Object o2) {
        try {
            d0.s_2 menuScope = (d0.s_2) o;
            b1.r_2 composer = (b1.r_2) o1;
            int changed = (Integer) o2;
            // The string is only the name used in the exception message; a null menu scope throws
            // before anything is drawn.
            Intrinsics.checkNotNullParameter(menuScope, "$this$ExposedDropdownMenu");
            int position = 0;
            // The mask here is 0x11: changed = 16 gives 0x11 & 16 = 16, so the test is false,
            // while 0 or 17 give true.
            if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // Collects the locales declared in the app's locales config.
                ArrayList list = new ArrayList<>();
                XmlResourceParser xml = context.getResources().getXml(R.xml.locales_config);
                Intrinsics.checkNotNullExpressionValue(xml, "getXml(...)");
                // In XmlPullParser, event type 1 is END_DOCUMENT and 2 is START_TAG, so the loop
                // walks every event and keeps only start tags named locale.
                while (xml.getEventType() != 1) {
                    if (xml.getEventType() == 2 && Intrinsics.areEqual(xml.getName(), "locale")) {
                        // Takes the first attribute of each locale tag regardless of its name, so
                        // the language tag must be that first attribute.
                        Locale locale = Locale.forLanguageTag(xml.getAttributeValue(0));
                        Intrinsics.checkNotNull(locale);
                        list.add(locale);
                    }
                    xml.next();
                }
                xml.close();
                int size = list.size();
                while (position < size) {
                    Object item = list.get(position);
                    position++;
                    Locale locale = (Locale) item;
                    j1.e_2 itemText = j1.j_2.d(1959740297, new ComposableTextLambda(7, locale), composer);
                    boolean localeChanged = composer.h(locale);
                    LogBuffer onLocaleChange = this.onLocaleChange;
                    boolean handlerChanged = localeChanged | composer.h(onLocaleChange);
                    xd.a_2 onDismiss = this.onDismiss;
                    boolean inputsChanged = handlerChanged | composer.f(onDismiss);
                    Object onClick = composer.K();
                    // A new ForegroundWorkTask is made when locale, onLocaleChange or onDismiss is
                    // reported changed, or when K gives the empty marker; expanded is not among
                    // the checked inputs.
                    if (inputsChanged || onClick == b1.l_2.a) {
                        ForegroundWorkTask selectAction = new ForegroundWorkTask(locale, onLocaleChange, onDismiss,
                                expanded, 0);
                        composer.g0(selectAction);
                        onClick = selectAction;
                    }
                    y0.o_2.a(itemText, (xd.a_2) onClick, null, false, null, null, composer, 6);
                }
            } else {
                composer.Q();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parser exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
