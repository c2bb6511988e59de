package org.melverex.smsgateway.data.model;

/**
 * How a message is sent or was received. Stored by ordinal through MessageTypeConverter, so new
 * constants go at the end; sent and received as JSON by name.
 */
public enum MessageType {
    SMS, MMS;

    public static final rd.b<MessageType> ENTRIES = new rd.b<>(values());
}
