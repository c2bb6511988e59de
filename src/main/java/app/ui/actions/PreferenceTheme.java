/*
 * Builds defaultContent by wrapping IconContent.infoIcon in a j1.e_2 with the constant -491883186.
 */
package app.ui.actions;

public abstract class PreferenceTheme {
    public static final j1.e_2 defaultContent =
            new j1.e_2(-491883186, IconContent.infoIcon, false);

    static {
        new j1.e_2(-640422357, IconContent.footer, false);
    }
}
