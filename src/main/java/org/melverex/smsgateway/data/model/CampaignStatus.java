package org.melverex.smsgateway.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The state of a campaign on this device. Stored by ordinal through CampaignStatusConverter, so
 * new constants go at the end; sent and received as JSON by name.
 */
public enum CampaignStatus {
    Queued, Succeeded, Failed, Stalled, Cancelling, Cancelled;

    public static final EnumEntries<CampaignStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
}
