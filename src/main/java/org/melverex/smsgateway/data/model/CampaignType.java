package org.melverex.smsgateway.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * What a campaign sends: messages (SMS or MMS) or USSD pulls. Stored by ordinal through
 * CampaignTypeConverter, so new constants go at the end; sent and received as JSON by name.
 */
public enum CampaignType {
    SMS, MMS, USSDPull;

    public static final EnumEntries<CampaignType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
