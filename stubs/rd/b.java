/* Stand-in for kotlin.enums.EnumEntries under its obfuscated name: an enum's constants as a list; hands on to Kotlin's. */
package rd;

import java.util.AbstractList;
import java.util.List;

public final class b<E extends Enum<E>> extends AbstractList<E> {
    private final List<E> entries;

    public b(E[] constants) {
        this.entries = kotlin.enums.EnumEntriesKt.enumEntries(constants);
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
