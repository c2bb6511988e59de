/*
 * Runs one of a fixed set of state writes as a no-argument callback chosen by index, so many click
 * handlers can share one class. Callers in this package use 1 and 10 from TopBarActions and 2, 8
 * and 9 from AuthFormContent.
 */
package app.login;

import android.webkit.WebView;

import b1.f1_2;
import kotlin.Unit;

/**
 * No-argument callback over one state holder whose value type depends on index: Boolean for 0–10
 * and 12, WebView for 11. A mismatched value fails its cast. (13 and up, library callbacks merged
 * here, are kept out of the build.)
 */
public final class ToggleAction implements xd.a_2 {
    public final int index;
    public final f1_2 state;

    public ToggleAction(f1_2 state, int index) {
        this.index = index;
        this.state = state;
    }

    // The index selects which state update this callback performs.
    @Override
    public final Object a() {
        switch (index) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                {
                    f1_2 state = this.state;
                    // Toggles by reading and then writing the same holder, so FALSE becomes TRUE
                    // and TRUE becomes FALSE; a null value fails on unboxing.
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                // Cases 5 and 9 store null rather than a Boolean.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                {
                    WebView value = (WebView) this.state.getValue();
                    // A null WebView is skipped, so this does nothing until a view has been
                    // stored.
                    if (value != null) {
                        value.reload();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Boolean value = (Boolean) this.state.getValue();
                    value.booleanValue();
                    // Unlike the other cases, this returns the stored Boolean itself, not Unit;
                    // booleanValue() makes a null value throw before returning.
                    return value;
                }
            default:
                // For example, index 13 throws IllegalArgumentException with the message No action
                // 13.
                throw new IllegalArgumentException("No action " + index);
        }
    }
}
