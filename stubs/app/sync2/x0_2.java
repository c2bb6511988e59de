/* Stand-in for the exposed-dropdown anchor's pointer-input lambda under the obfuscated name the
 * code gives it (app.sync2.x0_2); unused by the stand-in. */
package app.sync2;

public final class x0_2 {
    public x0_2(Object state, Object completion, int kind) {
    }
}
