/*
 * Stores a CampaignStatus in ObjectBox as an Integer column holding the enum's ordinal, and null
 * stays null in both directions. Reading scans the enum's entries for the constant with that
 * ordinal. A stored number that no constant has reads back as null, and reordering the constants
 * changes what existing rows decode to.
 */
package org.melverex.smsgateway.data.model;

import io.objectbox.converter.PropertyConverter;

import kd.r_2;

import kotlin.enums.EnumEntries;

public final class CampaignStatusConverter implements PropertyConverter<CampaignStatus, Integer> {

    public static final int $stable = 0;

    @Override
    public CampaignStatus convertToEntityProperty(final Integer databaseValue) {
        Object match = null;
        if (databaseValue == null) {
            return null;
        }
        // Looks up the constant whose ordinal equals the stored value
        EnumEntries entries = CampaignStatus.ENTRIES;
        r_2 iterator = new r_2(4, entries);
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((CampaignStatus) next).ordinal() == databaseValue.intValue()) {
                match = next;
                break;
            }
        }
        // If the loop finds nothing, match is still null; e.g. a stored 9 when the enum has fewer
        // than ten constants returns null.
        return (CampaignStatus) match;
    }

    @Override
    public Integer convertToDatabaseValue(final CampaignStatus entityProperty) {
        if (entityProperty != null) {
            return Integer.valueOf(entityProperty.ordinal());
        }
        return null;
    }
}
