/* Stand-in for a merged Kotlin iterator class under its obfuscated name; kind 4 iterates a collection, handing on to its own iterator. */
package kd;

import java.util.Iterator;

public final class r_2 implements Iterator<Object> {
    private final Iterator<?> iterator;

    public r_2(int kind, Iterable<?> source) {
        this.iterator = source.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
