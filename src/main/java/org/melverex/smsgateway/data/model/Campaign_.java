package org.melverex.smsgateway.data.model;

import io.objectbox.Property;

/**
 * The Campaign properties queries name, as objectbox-processor would generate them (written by
 * hand, with the members callers use).
 */
public final class Campaign_ {
    public static final Property<Campaign> id = new Property<>(Campaign.class, "id");

    /** The prioritize flag, under the name CampaignSender orders by. */
    public static final Property<Campaign> priority = new Property<>(Campaign.class, "prioritize");

    public static final Property<Campaign> status = new Property<>(Campaign.class, "status");

    private Campaign_() {
    }
}
