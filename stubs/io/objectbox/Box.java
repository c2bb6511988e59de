/*
 * Stand-in for ObjectBox's io.objectbox.Box: the entities of one class in memory, each kept as a
 * row of database values (the @Convert converter's value, a Date as milliseconds, a ToOne as its
 * target id) and read back as a new instance. Fields marked @Transient or transient are left out.
 */
package io.objectbox;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.converter.PropertyConverter;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryCondition;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

public class Box<T> {
    private final BoxStore store;
    private final Field idField;
    private final boolean assignableIds;
    /** Stored fields by property name; a ToOne field is stored as "<name>Id". */
    private final Map<String, Field> properties = new LinkedHashMap<>();
    private final Map<String, PropertyConverter<Object, Object>> converters = new HashMap<>();
    private final List<Field> toManyFields = new ArrayList<>();
    private Field boxStoreField;
    private final Constructor<T> constructor;
    private final TreeMap<Long, Map<String, Object>> rows = new TreeMap<>();
    private long lastId;

    @SuppressWarnings("unchecked")
    Box(BoxStore store, Class<T> entityClass) {
        if (!entityClass.isAnnotationPresent(Entity.class)) {
            throw new IllegalArgumentException(entityClass + " is not an @Entity");
        }
        this.store = store;
        Field id = null;
        for (Field field : entityClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers)) continue;
            field.setAccessible(true);
            if (field.getName().equals("__boxStore")) boxStoreField = field;
            if (Modifier.isTransient(modifiers) || field.isAnnotationPresent(Transient.class)) continue;
            if (field.isAnnotationPresent(Id.class)) id = field;
            if (field.getType() == ToMany.class) {
                toManyFields.add(field);
            } else if (field.getType() == ToOne.class) {
                properties.put(field.getName() + "Id", field);
            } else {
                properties.put(field.getName(), field);
                Convert convert = field.getAnnotation(Convert.class);
                if (convert != null) {
                    try {
                        converters.put(field.getName(), (PropertyConverter<Object, Object>)
                                convert.converter().getDeclaredConstructor().newInstance());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        if (id == null || id.getType() != long.class) {
            throw new IllegalArgumentException(entityClass + " has no @Id long field");
        }
        idField = id;
        assignableIds = id.getAnnotation(Id.class).assignable();
        constructor = findConstructor(entityClass);
    }

    /** The no-argument constructor, else the one taking every stored property in field order. */
    @SuppressWarnings("unchecked")
    private Constructor<T> findConstructor(Class<T> entityClass) {
        Class<?>[] propertyTypes = properties.values().stream().map(Field::getType).toArray(Class[]::new);
        Constructor<T> allProperties = null;
        for (Constructor<?> candidate : entityClass.getDeclaredConstructors()) {
            candidate.setAccessible(true);
            if (candidate.getParameterCount() == 0) return (Constructor<T>) candidate;
            if (Arrays.equals(candidate.getParameterTypes(), propertyTypes)) allProperties = (Constructor<T>) candidate;
        }
        if (allProperties == null) {
            throw new IllegalArgumentException(entityClass + " needs a no-argument or an all-properties constructor");
        }
        return allProperties;
    }

    /** Puts the entity: id 0 gets the next id, written back to the entity. Returns the id. */
    public long put(T entity) {
        synchronized (store) {
            try {
                long id = idField.getLong(entity);
                if (id == 0) {
                    id = ++lastId;
                } else if (!assignableIds && id > lastId) {
                    throw new IllegalArgumentException("ID is higher or equal to internal ID sequence: " + id
                            + " (vs. " + lastId + "). Use ID 0 (zero) to insert new entities.");
                } else {
                    lastId = Math.max(lastId, id);
                }
                idField.setLong(entity, id);
                attach(entity);
                Map<String, Object> row = new HashMap<>();
                for (Map.Entry<String, Field> property : properties.entrySet()) {
                    Field field = property.getValue();
                    Object value = field.get(entity);
                    if (value instanceof ToOne) {
                        value = ((ToOne<?>) value).internalPutTarget(store);
                    } else if (converters.containsKey(property.getKey())) {
                        value = converters.get(property.getKey()).convertToDatabaseValue(value);
                    } else if (value instanceof Date) {
                        value = ((Date) value).getTime();
                    }
                    row.put(property.getKey(), value);
                }
                rows.put(id, row);
                for (Field field : toManyFields) {
                    ToMany<?> toMany = (ToMany<?>) field.get(entity);
                    if (toMany != null) toMany.internalApplyToDb(store, id);
                }
                return id;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void put(Collection<T> entities) {
        synchronized (store) {
            for (T entity : entities) put(entity);
        }
    }

    /** A new instance read from the store, or null when no entity has this id. */
    public T get(long id) {
        synchronized (store) {
            Map<String, Object> row = rows.get(id);
            return row == null ? null : read(row);
        }
    }

    public boolean remove(T entity) {
        synchronized (store) {
            return rows.remove(getId(entity)) != null;
        }
    }

    public long getId(T entity) {
        try {
            return idField.getLong(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    public QueryBuilder<T> query(QueryCondition<T> condition) {
        QueryBuilder<T> builder = new QueryBuilder<>(this);
        condition.apply(builder);
        return builder;
    }

    /** The entities whose rows pass the filter, sorted by the order, then by id (for Query). */
    public List<T> internalFind(Predicate<Map<String, Object>> filter, Comparator<Map<String, Object>> order) {
        synchronized (store) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> row : rows.values()) {
                if (filter.test(row)) found.add(row);
            }
            if (order != null) found.sort(order);
            List<T> entities = new ArrayList<>(found.size());
            for (Map<String, Object> row : found) entities.add(read(row));
            return entities;
        }
    }

    void dropAll() {
        rows.clear();
        lastId = 0;
    }

    private T read(Map<String, Object> row) {
        try {
            Object[] arguments = new Object[constructor.getParameterCount()];
            int index = 0;
            if (arguments.length > 0) {
                for (Map.Entry<String, Field> property : properties.entrySet()) {
                    arguments[index++] = toEntityValue(property.getKey(), property.getValue(), row);
                }
            }
            T entity = constructor.newInstance(arguments);
            for (Map.Entry<String, Field> property : properties.entrySet()) {
                Field field = property.getValue();
                if (field.getType() == ToOne.class) {
                    Long targetId = (Long) row.get(property.getKey());
                    ((ToOne<?>) field.get(entity)).setTargetId(targetId == null ? 0 : targetId);
                } else if (arguments.length == 0) {
                    Object value = toEntityValue(property.getKey(), field, row);
                    if (value != null || !field.getType().isPrimitive()) field.set(entity, value);
                }
            }
            attach(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object toEntityValue(String name, Field field, Map<String, Object> row) {
        Object value = row.get(name);
        if (converters.containsKey(name)) return converters.get(name).convertToEntityProperty(value);
        if (value != null && field.getType() == Date.class) return new Date((Long) value);
        return value;
    }

    /** Sets the entity's __boxStore, through which its relations resolve. */
    private void attach(T entity) throws IllegalAccessException {
        if (boxStoreField != null) boxStoreField.set(entity, store);
    }
}
