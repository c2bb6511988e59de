/* Stand-in for Compose's Composer (androidx.compose.runtime.Composer) under its obfuscated name.
 * Immediate mode: every pass runs every body and builds plain Android Views under the current
 * parent; remembered values live in a slot table keyed by the path of groups, and a pass forgets
 * the slots it did not reach. */
package b1;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class r_2 {
    /** inserting: every pass builds its nodes anew */
    public boolean S = true;
    /** compound key hash */
    public long T;

    public final Context context;
    public final View rootView;
    final Map<String, Object> slots;
    final Set<String> touched = new HashSet<>();
    private final ArrayDeque<Frame> groups = new ArrayDeque<>();
    private final ArrayDeque<ViewGroup> parents = new ArrayDeque<>();
    private final ArrayDeque<Map<e0_2, Object>> locals = new ArrayDeque<>();
    /** dialogs shown by this pass; the next pass dismisses them */
    public final List<Dialog> dialogs = new ArrayList<>();
    /** stand-in helpers keep per-pass values here (the open dropdown scope, ...) */
    public final Map<String, Object> passValues = new HashMap<>();
    private String lastSlot;

    private static final class Frame {
        final String path;
        int slot;
        final Map<String, Integer> children = new HashMap<>();

        Frame(String path) {
            this.path = path;
        }
    }

    public r_2(Context context, View rootView, ViewGroup parent, Map<String, Object> slots) {
        this.context = context;
        this.rootView = rootView;
        this.slots = slots;
        groups.push(new Frame(""));
        parents.push(parent);
        locals.push(new IdentityHashMap<>());
    }

    /** Drops the slots this pass did not reach, as leaving the composition forgets them. */
    public void finishPass() {
        for (Map.Entry<String, Object> slot : new ArrayList<>(slots.entrySet())) {
            if (!touched.contains(slot.getKey())) {
                slots.remove(slot.getKey());
                if (slot.getValue() instanceof Forget) {
                    ((Forget) slot.getValue()).forget();
                }
            }
        }
    }

    public void startGroup(Object key) {
        Frame parent = groups.peek();
        String k = String.valueOf(key);
        int n = parent.children.merge(k, 1, Integer::sum);
        groups.push(new Frame(parent.path + "/" + k + "#" + n));
        T = groups.peek().path.hashCode();
    }

    public void endGroup() {
        if (groups.size() > 1) {
            groups.pop();
        }
    }

    /** The view group new views are added to. */
    public ViewGroup parent() {
        return parents.peek();
    }

    public void addView(View view) {
        parents.peek().addView(view);
    }

    public void pushParent(ViewGroup group) {
        parents.push(group);
    }

    public void popParent() {
        if (parents.size() > 1) {
            parents.pop();
        }
    }

    /** Runs content with view as the parent of what it builds. */
    public void into(ViewGroup view, Runnable content) {
        parents.push(view);
        try {
            content.run();
        } finally {
            parents.pop();
        }
    }

    public LinearLayout column() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    // startRestartGroup
    public r_2 X(int key) {
        startGroup(key);
        return this;
    }

    // endRestartGroup: the whole content recomposes on a state write, so no restart scope
    public a2_2 r() {
        endGroup();
        return null;
    }

    // shouldExecute: immediate mode runs every body
    public boolean N(int parametersChanged, boolean flags) {
        return true;
    }

    // skipToGroupEnd
    public void Q() {
    }

    // startReplaceGroup
    public void V(int key) {
        startGroup(key);
    }

    // startReplaceableGroup
    public void W(int key) {
        startGroup(key);
    }

    // endNode when true, else endGroup
    public void p(boolean node) {
        if (node) {
            popParent();
        }
        endGroup();
    }

    // startNode
    public void Z() {
        startGroup("node");
    }

    // createNode: a layout node is a block as wide as its parent
    public void k(Object factory) {
        LinearLayout node = column();
        parents.peek().addView(node, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        parents.push(node);
    }

    // useNode: never reached, as S is always true
    public void j0() {
        k(null);
    }

    // rememberedValue
    public Object K() {
        Frame frame = groups.peek();
        lastSlot = frame.path + ":" + frame.slot++;
        touched.add(lastSlot);
        return slots.containsKey(lastSlot) ? slots.get(lastSlot) : l_2.a;
    }

    // updateRememberedValue
    public void g0(Object value) {
        slots.put(lastSlot, value);
    }

    // changed: every pass rebuilds what depends on its inputs
    public boolean f(Object value) {
        return true;
    }

    public boolean h(Object value) {
        return true;
    }

    public boolean g(Object value) {
        return true;
    }

    // consume a CompositionLocal
    public Object j(e0_2 local) {
        for (Map<e0_2, Object> map : locals) {
            if (map.containsKey(local)) {
                return map.get(local);
            }
        }
        return local.defaultValue(this);
    }

    // currentCompositionLocalMap
    public u1_2 l() {
        return u1_2.a;
    }

    public void provide(Map<e0_2, Object> values, Runnable content) {
        locals.push(values);
        try {
            content.run();
        } finally {
            locals.pop();
        }
    }
}
