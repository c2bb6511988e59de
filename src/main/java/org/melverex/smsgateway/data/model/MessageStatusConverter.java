package org.melverex.smsgateway.data.model;

import io.objectbox.converter.PropertyConverter;

import kd.r_2;

import kotlin.enums.EnumEntries;

/**
 * MessageStatusConverter - Converter for storing the `MessageStatus` enum as an integer in the database.
 * - `convertToDatabaseValue()`: Converts the `MessageStatus` enum to its integer ordinal for database storage.
 * - `convertToEntityProperty()`: Converts the integer from the database back to its corresponding `MessageStatus`.
 */
public final class MessageStatusConverter implements PropertyConverter<MessageStatus, Integer> {

    public static final int $stable = 0;

    @Override
    public MessageStatus convertToEntityProperty(final Integer databaseValue) {
        Object match = null;
        if (databaseValue == null) {
            return null;
        }
        // Looks up the constant whose ordinal equals the stored value
        EnumEntries entries = MessageStatus.ENTRIES;
        r_2 iterator = new r_2(4, entries);
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Every read scans all constants in order. A value outside the current ordinals
            // returns null, which leaves Message with a status that its hashCode does not accept.
            if (((MessageStatus) next).ordinal() == databaseValue.intValue()) {
                match = next;
                break;
            }
        }
        return (MessageStatus) match;
    }

    @Override
    public Integer convertToDatabaseValue(final MessageStatus entityProperty) {
        // Adding a constant anywhere but at the end shifts the ordinals of values already stored,
        // so existing rows would read back as a different status.
        if (entityProperty != null) {
            return Integer.valueOf(entityProperty.ordinal());
        }
        return null;
    }
}
