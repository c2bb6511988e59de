/*
 * Models an incoming message that ObjectBox stores as an entity, with a to-many list of Attachment
 * objects linked back through their receivedMessage relation. The id starts at 0 and is replaced
 * by the stored id when ReceivedMessageCursor writes the entity. The type is kept in the store as
 * an integer through MessageTypeConverter. Type and receipt time are required and every other
 * field may be null; the defaults path supplies SMS and the current time. Equality and hashing
 * cover every stored field but leave out the attachments and the store reference.
 */
package org.melverex.smsgateway.data.model;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

@Entity
public final class ReceivedMessage {

    /**
     * ReceivedMessageCursor.d sets this to the store the entity was written through. Being
     * transient, it is kept out of the stored fields.
     */
    transient BoxStore __boxStore;
    /**
     * Every constructor path reaches the primary constructor, which creates this relation, so it
     * is set after construction.
     */
    @Backlink(to = "receivedMessage")
    public ToMany<Attachment> attachments;
    /**
     * This is 0 until the entity is stored; the cursor then writes the assigned id back through
     * setId.
     */
    @Id
    private long id;
    private final String mobileNumber;
    private final String content;
    private final Integer simSlot;
    /**
     * Stored as an integer column; MessageTypeConverter maps each value both ways.
     */
    @Convert(converter = MessageTypeConverter.class, dbType = Integer.class)
    private final MessageType type;
    private final Long messageId;
    private final Date sentAt;
    private final Date receivedAt;

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final String getContent() {
        return this.content;
    }

    public final Integer getSimSlot() {
        return this.simSlot;
    }

    public final MessageType getType() {
        return this.type;
    }

    public final Long getMessageId() {
        return this.messageId;
    }

    public final Date getSentAt() {
        return this.sentAt;
    }

    public final Date getReceivedAt() {
        return this.receivedAt;
    }

    public ReceivedMessage(long id, String mobileNumber, String content, Integer simSlot, MessageType type, Long messageId, Date sentAt, Date receivedAt) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(receivedAt, "receivedAt");
        // The relation is bound to this instance through the ReceivedMessage_.attachments info
        // before any other field is assigned.
        this.attachments = new ToMany<>(this, ReceivedMessage_.attachments);
        this.id = id;
        this.mobileNumber = mobileNumber;
        this.content = content;
        this.simSlot = simSlot;
        this.type = type;
        this.messageId = messageId;
        this.sentAt = sentAt;
        this.receivedAt = receivedAt;
    }

    // Fills in the default for every argument whose bit is set in the mask.
    public ReceivedMessage(long id, String mobileNumber, String content, Integer simSlot, MessageType type, Long messageId, Date sentAt, Date receivedAt, int mask, DefaultConstructorMarker marker) {
        // For example, mask 129 (bits 1 and 128) gives id 0 and a receivedAt equal to the time of
        // construction, and keeps the other six arguments as passed.
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? null : mobileNumber,
                (mask & 4) != 0 ? null : content,
                (mask & 8) != 0 ? null : simSlot,
                (mask & 16) != 0 ? MessageType.SMS : type,
                (mask & 32) != 0 ? null : messageId,
                (mask & 64) != 0 ? null : sentAt,
                (mask & 128) != 0 ? new Date() : receivedAt);
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReceivedMessage)) {
            return false;
        } else {
            ReceivedMessage message = (ReceivedMessage)other;
            // Because id is compared, the same message before storing (id 0) and after storing
            // (assigned id) is not equal and hashes differently. Do not keep it in a hash-based
            // collection across a put.
            if (this.id != message.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.mobileNumber, message.mobileNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, message.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.simSlot, message.simSlot)) {
                return false;
            } else if (this.type != message.type) {
                return false;
            } else if (!Intrinsics.areEqual(this.messageId, message.messageId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sentAt, message.sentAt)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.receivedAt, message.receivedAt);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Nullable fields add 0 when null. Type and receivedAt pass the constructor's null checks,
        // so their hashCode is called directly.
        int result = (java.lang.Long.hashCode(this.id) * 31 + (this.mobileNumber == null ? 0 : this.mobileNumber.hashCode())) * 31 + (this.content == null ? 0 : this.content.hashCode());
        int partial = (result * 31 + (this.simSlot == null ? 0 : this.simSlot.hashCode())) * 31 + this.type.hashCode();
        result = (partial * 31 + (this.messageId == null ? 0 : this.messageId.hashCode())) * 31;
        if (this.sentAt != null) {
            partial = this.sentAt.hashCode();
        } else {
            partial = 0;
        }

        result = (result + partial) * 31 + this.receivedAt.hashCode();
        return result;
    }

    @Override
    public final java.lang.String toString() {
        long id = this.id;
        java.lang.String mobileNumber = this.mobileNumber;
        java.lang.String content = this.content;
        Integer simSlot = this.simSlot;
        MessageType type = this.type;
        Long messageId = this.messageId;
        Date sentAt = this.sentAt;
        Date receivedAt = this.receivedAt;
        return "ReceivedMessage(id=" + id + ", mobileNumber=" + mobileNumber + ", content=" + content + ", simSlot=" + simSlot + ", type=" + type + ", messageId=" + messageId + ", sentAt=" + sentAt + ", receivedAt=" + receivedAt + ")";
    }

    public ReceivedMessage() {
        // Mask 255 sets all eight bits, so every null passed here is replaced before the primary
        // constructor checks it: type becomes SMS and receivedAt becomes the time of construction.
        this(0L, null, null, null, null, null, null, null, 255, null);
    }
}
