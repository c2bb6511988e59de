/*
 * Stand-in for ObjectBox's io.objectbox.relation.ToOne: the target's id, resolved to the entity
 * through the source's BoxStore (its __boxStore, set when the source is put or read).
 */
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Id;

import java.lang.reflect.Field;

public class ToOne<TARGET> {
    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private TARGET target;
    private long targetId;

    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    public TARGET getTarget() {
        if (target == null && targetId != 0) {
            BoxStore store = boxStoreOf(entity);
            if (store != null) target = store.boxFor(relationInfo.targetEntity).get(targetId);
        }
        return target;
    }

    /** Points at the target; a target not yet put gets its id when the source is put. */
    public void setTarget(TARGET target) {
        this.target = target;
        this.targetId = target == null ? 0 : idOf(target);
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
        this.target = null;
    }

    /** Puts a target that has no id yet and returns the target id to store (for Box.put). */
    public long internalPutTarget(BoxStore store) {
        if (target != null) {
            targetId = idOf(target) != 0 ? idOf(target) : store.boxFor(relationInfo.targetEntity).put(target);
        }
        return targetId;
    }

    static long idOf(Object entity) {
        for (Field field : entity.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(Id.class)) {
                try {
                    field.setAccessible(true);
                    return field.getLong(entity);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(entity.getClass() + " has no @Id field");
    }

    static BoxStore boxStoreOf(Object entity) {
        try {
            Field field = entity.getClass().getDeclaredField("__boxStore");
            field.setAccessible(true);
            return (BoxStore) field.get(entity);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
