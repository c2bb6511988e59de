package org.melverex.smsgateway.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The state of a USSD pull. Stored by ordinal through UssdPullStatusConverter, so new constants go
 * at the end; sent and received as JSON by name.
 */
public enum UssdPullStatus {
    Queued, Completed, Failed;

    public static final EnumEntries<UssdPullStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
