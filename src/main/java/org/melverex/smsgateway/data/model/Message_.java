package org.melverex.smsgateway.data.model;

import io.objectbox.Property;

/**
 * The Message properties queries name, as objectbox-processor would generate them (written by
 * hand, with the members callers use).
 */
public final class Message_ {
    public static final Property<Message> status = new Property<>(Message.class, "status");

    private Message_() {
    }
}
