/* Stand-in for ObjectBox's io.objectbox.query.QueryCondition: a property equal (or not) to a value. */
package io.objectbox.query;

import io.objectbox.Property;

public class QueryCondition<T> {
    private final Property<T> property;
    private final boolean equal;
    private final long value;

    public QueryCondition(Property<T> property, boolean equal, long value) {
        this.property = property;
        this.equal = equal;
        this.value = value;
    }

    /** Adds this condition to the builder (for Box.query(condition)). */
    public void apply(QueryBuilder<T> builder) {
        if (equal) builder.equal(property, value);
        else builder.notEqual(property, value);
    }
}
