/*
 * Stores a MessageType in ObjectBox as an Integer column holding the enum's ordinal, for Message's
 * type field and MessageCursor.put; null stays null both ways. Reading scans the enum's entries
 * for that ordinal, so an unknown number reads back as null, and reordering the constants changes
 * what existing rows decode to.
 */
package org.melverex.smsgateway.data.model;

import io.objectbox.converter.PropertyConverter;

import kd.r_2;

import kotlin.enums.EnumEntries;

public final class MessageTypeConverter implements PropertyConverter<MessageType, Integer> {

    public static final int $stable = 0;

    @Override
    public MessageType convertToEntityProperty(final Integer databaseValue) {
        Object match = null;
        if (databaseValue == null) {
            return null;
        }
        // Looks up the constant whose ordinal equals the stored value
        EnumEntries entries = MessageType.ENTRIES;
        r_2 iterator = new r_2(4, entries);
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((MessageType) next).ordinal() == databaseValue.intValue()) {
                match = next;
                break;
            }
        }
        // If no constant matched, match is still null; e.g. a stored 9 when there are fewer than
        // ten constants returns null.
        return (MessageType) match;
    }

    @Override
    public Integer convertToDatabaseValue(final MessageType entityProperty) {
        if (entityProperty != null) {
            return Integer.valueOf(entityProperty.ordinal());
        }
        return null;
    }
}
