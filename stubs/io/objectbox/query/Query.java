/* Stand-in for ObjectBox's io.objectbox.query.Query: each find() reads the box as it is then. */
package io.objectbox.query;

import io.objectbox.Box;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query<T> {
    private final Box<T> box;
    private final Predicate<Map<String, Object>> filter;
    private final Comparator<Map<String, Object>> order;

    Query(Box<T> box, Predicate<Map<String, Object>> filter, Comparator<Map<String, Object>> order) {
        this.box = box;
        this.filter = filter;
        this.order = order;
    }

    public List<T> find() {
        return box.internalFind(filter, order);
    }
}
