/* Stand-in for the exposed-dropdown anchor's state under its obfuscated name (the stand-in's
 * anchor opens the menu by its click listener). */
package o2;

public final class q1_2 {
    public q1_2(Object a, Object b, Object c) {
    }
}
