/*
 * Renders one of twenty-one small composable bodies chosen by id, each a single text or a single
 * icon with a localized description. Every case casts its first argument to the composer b1.r_2
 * and its second to Integer flags, then calls composer.N with two values taken from those flags.
 * When N returns true it draws through g4_2.b for text, or j1_2.a or j1_2.b for an icon; when it
 * returns false it calls composer.Q instead. Strings come from y6.f_2.E with a resource id and the
 * same composer. Several ids draw identical content, so changing one case does not change its
 * twins.
 */
package app.ui.layout;

import java.util.ArrayList;

import org.melverex.smsgateway.R;

import y0.g4_2;
import y0.j1_2;
import kotlin.Unit;

/**
 * One class serves many lambdas, and id picks the case: the app's titles, dialog texts and icons
 * (1 to 21). The library lambdas merged here (0, 22 to 28 and the string-joining default) are kept
 * out of the build.
 */
public final class ComposableLambdaBlock implements xd.e_2 {
    /**
     * Set once in the constructor and read on every call of j. Only 1 to 21 have a case and any
     * other value makes j throw, so a new body needs both a new id and a new case.
     */
    public final int id;

    public ComposableLambdaBlock(int i) {
        this.id = i;
    }

    /**
     * obj must be a b1.r_2 and obj2 a boxed Integer, or the casts in each case throw
     * ClassCastException; a null obj2 throws NullPointerException on unboxing. Every id that has a
     * case returns Unit.INSTANCE.
     */
    @Override
    public final Object j(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 1: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                // The first argument is the low bit of flags; the second is false only when the
                // low two bits are binary 10. Flags 2 gives (0, false), flags 3 gives (1, true)
                // and flags 0 gives (0, true). Every case below repeats this same test.
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    // The string is resolved with the composer before g4_2.b is called. The
                    // remaining arguments are fixed and identical in every text case, so only the
                    // resource id differs.
                    g4_2.b(y6.f_2.E(R.string.two_factor_authentication_dialog_title, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 2: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    // Cases 2, 10, 12 and 19 all render app_name in exactly the same way.
                    g4_2.b(y6.f_2.E(R.string.app_name, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 3: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    // The drawable is loaded through x9.b.v with the composer and passed first to
                    // j1_2.a, with the action_choose_language string as its description. Case 11
                    // repeats this exactly.
                    j1_2.a(x9.b.v(R.drawable.ic_action_language, composer, 6), y6.f_2.E(R.string.action_choose_language, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 4: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    g4_2.b(y6.f_2.E(R.string.logout_confirmation_dialog_title, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 5: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    g4_2.b(y6.f_2.E(R.string.logout_confirmation_dialog_text, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 6: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    g4_2.b(y6.f_2.E(R.string.set_default_dialog_title, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 7: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    g4_2.b(y6.f_2.E(R.string.set_default_dialog_text, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 8: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    g4_2.b(y6.f_2.E(R.string.update_available_dialog_title, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 9: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    g4_2.b(y6.f_2.E(R.string.update_available_dialog_text, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 10: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    g4_2.b(y6.f_2.E(R.string.app_name, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 11: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    j1_2.a(x9.b.v(R.drawable.ic_action_language, composer, 6), y6.f_2.E(R.string.action_choose_language, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 12: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    g4_2.b(y6.f_2.E(R.string.app_name, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 13: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    // Unlike the language icon, this uses j1_2.b and takes its image from
                    // g8.g_2.I() without the composer, paired with the action_back string. Case 20
                    // is identical.
                    j1_2.b(g8.g_2.I(), y6.f_2.E(R.string.action_back, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 14: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    g4_2.b(y6.f_2.E(R.string.preference_sync_received, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 15: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    g4_2.b(y6.f_2.E(R.string.preference_sync_received_summary, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 16: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    g4_2.b(y6.f_2.E(R.string.preference_sync_call_log, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 17: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    g4_2.b(y6.f_2.E(R.string.preference_sync_call_log_summary, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 18: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    g4_2.b(y6.f_2.E(R.string.preference_set_default, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 19: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    g4_2.b(y6.f_2.E(R.string.app_name, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 20: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    j1_2.b(g8.g_2.I(), y6.f_2.E(R.string.action_back, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 21: {
                b1.r_2 composer = (b1.r_2) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    // The icon lives in the static field q6.q_2.a, shared by every instance of
                    // this class. It is built on the first id-21 call whose N test passes and
                    // reused afterwards.
                    b2.g_2 icon = q6.q_2.a;
                    // build the refresh icon once and cache it
                    if (icon == null) {
                        // The builder is named "Filled.Refresh" and given 24.0f for each of its
                        // four float arguments.
                        b2.f_2 builder = new b2.f_2("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = b2.j0_2.a;
                        // The single fill used for the whole path, built from the constant
                        // v1.r_2.b.
                        v1.k0_2 fill = new v1.k0_2(v1.r_2.b);
                        b2.h pathBuilder = new b2.h(0);
                        pathBuilder.j(17.65f, 6.35f);
                        // nodes is the builder's own list a_3, not a copy, so entries added
                        // directly below go into the same list pathBuilder holds. Keep the order
                        // of the calls from here to g() intact when editing.
                        ArrayList nodes = pathBuilder.a_3;
                        nodes.add(new b2.m_2(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f));
                        pathBuilder.h(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
                        pathBuilder.k(3.57f, 8.0f, 7.99f, 8.0f);
                        pathBuilder.h(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
                        pathBuilder.i(-2.08f);
                        pathBuilder.h(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
                        pathBuilder.h(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
                        pathBuilder.k(2.69f, -6.0f, 6.0f, -6.0f);
                        pathBuilder.h(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
                        nodes.add(new b2.o_2(13.0f, 11.0f));
                        pathBuilder.i(7.0f);
                        nodes.add(new b2.c0_2(4.0f));
                        nodes.add(new b2.w_2(-2.35f, 2.35f));
                        pathBuilder.g();
                        // b2.f_2.a receives the builder, the node list and the fill; the icon
                        // object itself only comes from builder.b() afterwards.
                        b2.f_2.a(builder, nodes, fill);
                        icon = builder.b();
                        // Storing the result here means later id-21 calls fail the null check and
                        // skip the whole construction.
                        q6.q_2.a = icon;
                    }
                    // The cached or freshly built icon goes to j1_2.b with the action_refresh
                    // string, the same call shape as the back icon.
                    j1_2.b(icon, y6.f_2.E(R.string.action_refresh, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default:
                // Reached for any id outside 1 to 21; for example, id 22 gives the message "No
                // composable lambda 22". The throw happens before either argument is cast.
                throw new IllegalArgumentException("No composable lambda " + this.id);
        }
    }
}
