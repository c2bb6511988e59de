package org.melverex.smsgateway.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * How a message is sent or was received. Stored by ordinal through MessageTypeConverter, so new
 * constants go at the end; sent and received as JSON by name.
 */
public enum MessageType {
    SMS, MMS;

    public static final EnumEntries<MessageType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
