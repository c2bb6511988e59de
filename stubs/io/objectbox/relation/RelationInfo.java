/*
 * Stand-in for ObjectBox's io.objectbox.relation.RelationInfo: a relation from a source entity to a
 * target entity; for a backlink ToMany, the name of the target's ToOne pointing back at the source.
 */
package io.objectbox.relation;

public class RelationInfo<SOURCE, TARGET> {
    public final Class<SOURCE> sourceEntity;
    public final Class<TARGET> targetEntity;
    public final String backlinkToOne;

    public RelationInfo(Class<SOURCE> sourceEntity, Class<TARGET> targetEntity, String backlinkToOne) {
        this.sourceEntity = sourceEntity;
        this.targetEntity = targetEntity;
        this.backlinkToOne = backlinkToOne;
    }
}
