package app.core;

import kotlin.Unit;

/**
 * The login screen's remembered initial values, by kind: 5 to 9 empty text states (server URL,
 * email, password, two-factor code, QR token), 10 and 11 false flags (password shown, language
 * dialog shown); kind 12 is itself the two-factor dialog's dismiss request, which does nothing.
 */
public final class ValueHolder implements xd.a_2 {
    public final int kind;

    public ValueHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return b1.z_2.u("");
            case 10:
            case 11:
                return b1.z_2.u(Boolean.FALSE);
            default:
                return Unit.INSTANCE;
        }
    }
}
