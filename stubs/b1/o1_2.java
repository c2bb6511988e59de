/* Stand-in for Compose's SnapshotMutableStateImpl under its obfuscated name: a write of a new
 * value asks every live composition to recompose (on the main looper). */
package b1;

import java.util.Objects;

public class o1_2 implements f1_2 {
    private volatile Object value;

    public o1_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            Recomposer.stateChanged();
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
