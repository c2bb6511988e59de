/*
 * Holds the e0_2 key, built from y_2(3), through which renderers read PreferenceStyle.
 */
package app.ui.actions;

import app.core.y_2;

import b1.e0_2;

public abstract class PreferenceLocalProvider {
    public static final e0_2 localValue = new e0_2(new y_2(3));
}
