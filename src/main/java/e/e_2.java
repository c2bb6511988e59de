/*
 * Supplies a default value by kind: kind 0 gives a new random UUID string on each call, and any
 * other kind gives null.
 */
package e;

import java.util.UUID;

public final class e_2 extends yd.l_2 implements xd.a_2 {
    /**
     * t, u and v are shared instances for kinds 0, 1 and 2; only t produces non-null values.
     */
    public static final e_2 t = new e_2(0, 0);
    public static final e_2 u = new e_2(0, 1);
    public static final e_2 v = new e_2(0, 2);

    public final int s;

    public e_2(int arity, int kind) {
        super(arity);
        this.s = kind;
    }

    @Override
    public final Object a() {
        Object value;
        switch (s) {
            case 0:
                value = UUID.randomUUID().toString();
                break;
            case 1:
                value = null;
                break;
            default:
                value = null;
                break;
        }

        return value;
    }
}
