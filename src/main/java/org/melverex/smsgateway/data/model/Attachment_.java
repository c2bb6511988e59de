package org.melverex.smsgateway.data.model;

import io.objectbox.relation.RelationInfo;

/**
 * The Attachment relation, as objectbox-processor would generate it (written by hand).
 */
public final class Attachment_ {
    public static final RelationInfo<Attachment, ReceivedMessage> receivedMessage =
            new RelationInfo<>(Attachment.class, ReceivedMessage.class, null);

    private Attachment_() {
    }
}
