/*
 * Stand-in for ObjectBox's io.objectbox.Property: one stored property of an entity, by name (the
 * field's name; "<name>Id" for a ToOne). Conditions compare its database value.
 */
package io.objectbox;

import io.objectbox.query.QueryCondition;

public class Property<ENTITY> {
    public final Class<ENTITY> entityClass;
    public final String name;

    public Property(Class<ENTITY> entityClass, String name) {
        this.entityClass = entityClass;
        this.name = name;
    }

    public QueryCondition<ENTITY> equal(long value) {
        return new QueryCondition<>(this, true, value);
    }
}
