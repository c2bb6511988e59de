/* Stand-in for Compose's Composer.Companion under its obfuscated name: a is Composer.Empty, what
 * rememberedValue returns for a slot not yet filled. */
package b1;

public final class l_2 {
    public static final a1_2 a = new a1_2();
}
