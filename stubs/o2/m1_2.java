/* Stand-in for Compose's ComposeView under its obfuscated name: the composition root. setContent
 * composes at once; while attached, every state write recomposes the whole content (dialogs of
 * the last pass are closed and built again). */
package o2;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class m1_2 extends FrameLayout implements b1.Recomposer.Root {
    private final Map<String, Object> slots = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean pending;
    private List<Dialog> dialogs = new ArrayList<>();
    private j1.e_2 content;

    public m1_2(Context context) {
        super(context);
    }

    /**
     * Empty here: ComposeView would use this parent to link its composition to an outer one.
     */
    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(j1.e_2 content) {
        this.content = content;
        compose();
    }

    @Override
    public synchronized void schedule() {
        if (!pending) {
            pending = true;
            handler.post(() -> {
                synchronized (this) {
                    pending = false;
                }
                compose();
            });
        }
    }

    /**
     * Each pass tears down and rebuilds the whole view tree and its dialogs, where Compose
     * recomposes only the invalidated scopes.
     */
    public void compose() {
        if (content == null) {
            return;
        }
        for (Dialog dialog : dialogs) {
            dialog.dismiss();
        }
        removeAllViews();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        addView(root);
        b1.r_2 pass = new b1.r_2(getContext(), this, root, slots);
        content.j(pass, 1);
        pass.finishPass();
        dialogs = pass.dialogs;
    }

    /** Like Compose's root, it takes all the room its parent offers. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(fill(widthMeasureSpec), fill(heightMeasureSpec));
    }

    private static int fill(int spec) {
        return MeasureSpec.getMode(spec) == MeasureSpec.AT_MOST
                ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(spec), MeasureSpec.EXACTLY) : spec;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        b1.Recomposer.register(this);
        compose();
    }

    @Override
    protected void onDetachedFromWindow() {
        b1.Recomposer.unregister(this);
        for (Dialog dialog : dialogs) {
            dialog.dismiss();
        }
        super.onDetachedFromWindow();
    }
}
