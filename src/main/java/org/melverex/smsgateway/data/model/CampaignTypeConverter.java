/*
 * Stores a CampaignType in ObjectBox as an Integer column holding the enum's ordinal, and null
 * stays null in both directions. Reading scans the enum's entries for the constant with that
 * ordinal. An unknown number reads back as null, and reordering the constants changes what
 * existing rows decode to.
 */
package org.melverex.smsgateway.data.model;

import io.objectbox.converter.PropertyConverter;

import kd.r_2;

import kotlin.enums.EnumEntries;

public final class CampaignTypeConverter implements PropertyConverter<CampaignType, Integer> {

    public static final int $stable = 0;

    @Override
    public CampaignType convertToEntityProperty(final Integer databaseValue) {
        Object match = null;
        if (databaseValue == null) {
            return null;
        }
        // Looks up the constant whose ordinal equals the stored value
        EnumEntries entries = CampaignType.ENTRIES;
        r_2 iterator = new r_2(4, entries);
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((CampaignType) next).ordinal() == databaseValue.intValue()) {
                match = next;
                break;
            }
        }
        // If no ordinal matched, match is still null; e.g. a stored 9 when the enum has fewer than
        // ten constants returns null.
        return (CampaignType) match;
    }

    @Override
    public Integer convertToDatabaseValue(final CampaignType entityProperty) {
        if (entityProperty != null) {
            return Integer.valueOf(entityProperty.ordinal());
        }
        return null;
    }
}
