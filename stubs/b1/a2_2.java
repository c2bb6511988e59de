/* Stand-in for Compose's ScopeUpdateScope under its obfuscated name: the restart lambda a scope
 * keeps (d). The stand-in recomposes whole contents, so nothing reads it. */
package b1;

public class a2_2 {
    public Object d;
}
