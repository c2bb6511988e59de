/*
 * Stand-in for ObjectBox's io.objectbox.relation.ToMany, for backlinks: the targets whose ToOne
 * (RelationInfo.backlinkToOne) points at the source, read from the store on first use. Targets
 * added or removed are put, with their ToOne set or cleared, when the source is put.
 */
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Property;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ToMany<TARGET> extends AbstractList<TARGET> {
    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private List<TARGET> targets;
    private final List<TARGET> removed = new ArrayList<>();

    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    private List<TARGET> targets() {
        if (targets == null) {
            targets = new ArrayList<>();
            long sourceId = ToOne.idOf(entity);
            BoxStore store = ToOne.boxStoreOf(entity);
            if (sourceId != 0 && store != null) {
                Property<TARGET> backlink = new Property<>(relationInfo.targetEntity, relationInfo.backlinkToOne + "Id");
                targets.addAll(store.boxFor(relationInfo.targetEntity).query().equal(backlink, sourceId).build().find());
            }
        }
        return targets;
    }

    @Override
    public TARGET get(int index) {
        return targets().get(index);
    }

    @Override
    public int size() {
        return targets().size();
    }

    @Override
    public void add(int index, TARGET target) {
        targets().add(index, target);
        removed.remove(target);
    }

    @Override
    public TARGET set(int index, TARGET target) {
        TARGET old = remove(index);
        add(index, target);
        return old;
    }

    @Override
    public TARGET remove(int index) {
        TARGET old = targets().remove(index);
        removed.add(old);
        return old;
    }

    /** Points every target's ToOne at the source (id sourceId) and puts it; clears the removed ones. */
    public void internalApplyToDb(BoxStore store, long sourceId) {
        if (targets == null && removed.isEmpty()) return;
        for (TARGET target : removed) {
            toOne(target).setTarget(null);
            if (ToOne.idOf(target) != 0) store.boxFor(relationInfo.targetEntity).put(target);
        }
        removed.clear();
        for (TARGET target : targets()) {
            ToOne<Object> toOne = toOne(target);
            if (toOne.getTargetId() != sourceId || ToOne.idOf(target) == 0) {
                toOne.setTarget(entity);
                store.boxFor(relationInfo.targetEntity).put(target);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private ToOne<Object> toOne(TARGET target) {
        try {
            Field field = relationInfo.targetEntity.getDeclaredField(relationInfo.backlinkToOne);
            field.setAccessible(true);
            return (ToOne<Object>) field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
