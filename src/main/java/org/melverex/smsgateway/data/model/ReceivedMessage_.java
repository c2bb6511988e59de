package org.melverex.smsgateway.data.model;

import io.objectbox.relation.RelationInfo;

/**
 * The ReceivedMessage relation, as objectbox-processor would generate it (written by hand): the
 * attachments whose receivedMessage points here.
 */
public final class ReceivedMessage_ {
    public static final RelationInfo<ReceivedMessage, Attachment> attachments =
            new RelationInfo<>(ReceivedMessage.class, Attachment.class, "receivedMessage");

    private ReceivedMessage_() {
    }
}
