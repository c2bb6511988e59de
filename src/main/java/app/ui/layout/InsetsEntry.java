/*
 * Holds one inset type, identified by the bit mask key, as two observable state values made
 * through b1.z_2.u: its insets, starting at e4.b.e, and its visibility, starting true.
 * updateInsets refreshes both from a u1_2. The four getters read the insets' a, b_2, c and d
 * fields as left, top, right and bottom, ignoring density and layout direction.
 */
package app.ui.layout;

import b1.o1_2;

import m4.u1_2;

public final class InsetsEntry implements InsetsProvider {
    public final int key;
    public final String name;
    public final o1_2 insetsState;
    public final o1_2 visibleState;

    public InsetsEntry(int key, String name) {
        this.key = key;
        this.name = name;
        this.insetsState = b1.z_2.u(e4.b.e);
        this.visibleState = b1.z_2.u(Boolean.TRUE);
    }

    @Override
    public final int getRight(l3.c_2 density, l3.m_2 layoutDirection) {
        return getInsets().c;
    }

    @Override
    public final int getTop(l3.c_2 density) {
        return getInsets().b_2;
    }

    @Override
    public final int getLeft(l3.c_2 density, l3.m_2 layoutDirection) {
        return getInsets().a;
    }

    @Override
    public final int getBottom(l3.c_2 density) {
        return getInsets().d;
    }

    public final e4.b getInsets() {
        return (e4.b) this.insetsState.getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // Identity rests on key alone, matching hashCode, so two entries with different names but
        // the same key are equal.
        if (!(obj instanceof InsetsEntry) || this.key != ((InsetsEntry) obj).key) {
            equal = false;
        }
        return equal;
    }

    public final void updateInsets(u1_2 insets, int changedTypes) {
        int type = this.key;
        // A changedTypes of 0 updates regardless. Otherwise the mask must share a bit with key:
        // key 8 with changedTypes 2 returns early, while changedTypes 10 updates.
        if (changedTypes != 0 && (changedTypes & type) == 0) {
            return;
        }
        this.insetsState.setValue(insets.a.g(type));
        this.visibleState.setValue(insets.a.q(type));
    }

    @Override
    public final int hashCode() {
        return this.key;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append('(');
        sb.append(getInsets().a);
        sb.append(", ");
        sb.append(getInsets().b_2);
        sb.append(", ");
        sb.append(getInsets().c);
        sb.append(", ");
        return a4.l_2.E(sb, getInsets().d, ')');
    }
}
