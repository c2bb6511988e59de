/* Stand-in for navigation's PopUpToBuilder under its obfuscated name: a is inclusive. */
package q5;

public final class c0_2 {
    public boolean a;
}
