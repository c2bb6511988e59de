/*
 * Re-exports PreferenceTheme.defaultContent; the first read initializes PreferenceTheme.
 */
package app.ui.actions;

public abstract class PreferenceDefaults {
    public static final j1.e_2 defaultContent = PreferenceTheme.defaultContent;
}
