/*
 * Stores a UssdPullStatus as its ordinal Integer and reads it back by matching ordinals, keeping
 * null as null both ways; since ordinals are stored, reordering or inserting constants changes
 * what saved values mean.
 */
package org.melverex.smsgateway.data.model;

import io.objectbox.converter.PropertyConverter;

import kd.r_2;

import kotlin.enums.EnumEntries;

public final class UssdPullStatusConverter implements PropertyConverter<UssdPullStatus, Integer> {
    public static final int $stable = 0;

    @Override
    public UssdPullStatus convertToEntityProperty(Integer databaseValue) {
        Object obj = null;
        if (databaseValue == null) {
            return null;
        }

        EnumEntries entries = UssdPullStatus.$ENTRIES;
        entries.getClass();
        r_2 iterator = new r_2(4, entries);
        // Linear scan over the entries: a stored 2 returns the third constant, and a value
        // matching no ordinal, such as -1, leaves obj null so null is returned.
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (((UssdPullStatus) next).ordinal() == databaseValue.intValue()) {
                obj = next;
                break;
            }
        }
        return (UssdPullStatus) obj;
    }

    @Override
    public Integer convertToDatabaseValue(UssdPullStatus enumValue) {
        if (enumValue != null) {
            return enumValue.ordinal();
        }
        return null;
    }
}
