package org.melverex.smsgateway.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The state of a message sent for a campaign. Stored by ordinal through MessageStatusConverter, so
 * new constants go at the end; sent and received as JSON by name.
 */
public enum MessageStatus {
    Queued, Sent, Delivered, Failed, Processed;

    public static final EnumEntries<MessageStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
}
