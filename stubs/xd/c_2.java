/* Stand-in for kotlin.jvm.functions.Function1 under its obfuscated name: one type with it. */
package xd;

import kotlin.jvm.functions.Function1;

public interface c_2<P1, R> extends Function1<P1, R> {
    R k(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return k(p1);
    }
}
