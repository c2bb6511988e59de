/*
 * Stand-in for ObjectBox's io.objectbox.query.QueryBuilder: conditions and orders on the stored
 * (database) values. Numbers and booleans (as 1/0) compare as longs, strings case-insensitively,
 * nulls first and never equal to a value; entities equal in every order come by id.
 */
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class QueryBuilder<T> {
    public static final int DESCENDING = 1;

    private final Box<T> box;
    private Predicate<Map<String, Object>> filter = row -> true;
    private Comparator<Map<String, Object>> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        filter = filter.and(row -> Objects.equals(asLong(row.get(property.name)), value));
        return this;
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        filter = filter.and(row -> {
            Long stored = asLong(row.get(property.name));
            return stored != null && stored != value;
        });
        return this;
    }

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    public QueryBuilder<T> order(Property<T> property, int flags) {
        Comparator<Map<String, Object>> comparator = (first, second) ->
                compare(first.get(property.name), second.get(property.name));
        if ((flags & DESCENDING) != 0) comparator = comparator.reversed();
        order = order == null ? comparator : order.thenComparing(comparator);
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, filter, order);
    }

    private static Long asLong(Object value) {
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Boolean) return (Boolean) value ? 1L : 0L;
        return null;
    }

    private static int compare(Object first, Object second) {
        if (first == null || second == null) return first == null ? (second == null ? 0 : -1) : 1;
        if (first instanceof String) return ((String) first).compareToIgnoreCase((String) second);
        return Long.compare(asLong(first), asLong(second));
    }
}
