/*
 * Holds a static e0_2 instance built from y_2 with argument 2.
 */
package app.ui.actions;

import app.core.y_2;

import b1.e0_2;

public abstract class PreferenceLocals {
    public static final e0_2 localStyle = new e0_2(new y_2(2));
}
