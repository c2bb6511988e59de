/*
 * Keeps an InsetsController in step with window insets, both during an animation and outside one.
 * g records each incoming insets value and always pushes type-8 insets to imeTarget. It pushes to
 * imeSource and calls applyInsets only when neither animating nor dispatchPending is set. e sets
 * both flags, and d, h or a posted run clear them. f applies every value it receives, while d or
 * run apply the last recorded value once, and each callback returning insets returns u1_2.b_2 when
 * the owner consumes them.
 */
package app.ui.layout;

import android.os.Build;
import android.view.View;

import java.util.List;

import m4.c1_2;
import m4.r1_2;
import m4.u1_2;

public final class InsetsAnimationCallback extends androidx.datastore.preferences.protobuf.j_2 implements Runnable, m4.n_2, View.OnAttachStateChangeListener {
    public final InsetsController owner;
    public boolean animating;
    public boolean dispatchPending;
    public u1_2 lastInsets;

    public InsetsAnimationCallback(InsetsController insetsController) {
        // The superclass receives 1 when the owner does not consume insets and 0 when it does.
        super(!insetsController.consumes ? 1 : 0);
        this.owner = insetsController;
    }

    @Override
    public final void d(c1_2 animation) {
        this.animating = false;
        this.dispatchPending = false;
        u1_2 insets = this.lastInsets;
        // The final apply needs a positive animation.a.b() and insets recorded by g since the last
        // clear. Either way lastInsets is dropped afterwards, so a later run finds nothing to
        // apply.
        if (animation.a.b() > 0 && insets != null) {
            r1_2 impl = insets.a;
            InsetsController insetsController = this.owner;
            insetsController.imeSource.update(InsetsConverter.fromInsets(impl.g(8)));
            insetsController.imeTarget.update(InsetsConverter.fromInsets(impl.g(8)));
            InsetsController.applyInsets(insetsController, insets);
        }
        this.lastInsets = null;
    }

    @Override
    public final void e() {
        this.animating = true;
        this.dispatchPending = true;
    }

    @Override
    public final u1_2 f(u1_2 insets, List list) {
        InsetsController insetsController = this.owner;
        InsetsController.applyInsets(insetsController, insets);
        if (insetsController.consumes) {
            return u1_2.b_2;
        }
        return insets;
    }

    @Override
    public final u1_2 g(View view, u1_2 insets) {
        this.lastInsets = insets;
        InsetsController insetsController = this.owner;
        insetsController.imeTarget.update(InsetsConverter.fromInsets(insets.a.g(8)));
        if (this.animating) {
            if (Build.VERSION.SDK_INT == 30) {
                // Only on API level 30 is this object posted to the view. run applies lastInsets
                // only while animating is still set, so if d or h clears it first the posted run
                // does nothing.
                view.post(this);
            }
        } else if (!this.dispatchPending) {
            insetsController.imeSource.update(InsetsConverter.fromInsets(insets.a.g(8)));
            InsetsController.applyInsets(insetsController, insets);
        }
        if (insetsController.consumes) {
            return u1_2.b_2;
        }
        return insets;
    }

    @Override
    public final r0.j_2 h(c1_2 animation, r0.j_2 bounds) {
        this.animating = false;
        return bounds;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void run() {
        if (this.animating) {
            this.animating = false;
            this.dispatchPending = false;
            u1_2 insets = this.lastInsets;
            if (insets != null) {
                InsetsController insetsController = this.owner;
                r1_2 impl = insets.a;
                insetsController.imeSource.update(InsetsConverter.fromInsets(impl.g(8)));
                InsetsController.applyInsets(insetsController, insets);
                this.lastInsets = null;
            }
        }
    }
}
