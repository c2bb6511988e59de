/*
 * Writes ReceivedMessage entities into ObjectBox. Method d pairs each field with its fixed
 * property id, hands them all to one native put call, stores the returned id on the entity and
 * then applies pending attachment changes. A null field is passed with property id 0, so it is
 * left out of the write. The attachment step runs only after the id is set, and it opens and
 * closes a second cursor on the Attachment box, obtained from this cursor's handle.
 */
package org.melverex.smsgateway.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToMany;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ReceivedMessageCursor extends Cursor<ReceivedMessage> {

    public static final EntityCursorFactory idProperty = ReceivedMessageEntityInfo.receivedMessageIdGetter;
    public static final int mobileNumberColumn;
    public static final int contentColumn;
    public static final int simSlotColumn;
    public static final int typeColumn;
    public static final int messageIdColumn;
    public static final int sentAtColumn;
    public static final int receivedAtColumn;
    /**
     * Converts MessageType into the integer held by the type column; each cursor has its own
     * instance.
     */
    public final MessageTypeConverter typeConverter;

    @Override
    public final long b(Object entity) {
        ReceivedMessage message = (ReceivedMessage) entity;
        idProperty.getClass();
        return message.getId();
    }

    @Override
    public final long d(Object entity) {
        ReceivedMessage message = (ReceivedMessage) entity;
        String mobileNumber = message.getMobileNumber();
        // This stays false unless the relation call below reports changes to write.
        boolean applyAttachments = false;
        // Each property id below is either the field's column or 0, and 0 marks the paired value
        // as absent.
        int mobileNumberId = mobileNumber != null ? mobileNumberColumn : 0;
        String content = message.getContent();
        int contentId = content != null ? contentColumn : 0;
        Long messageId = message.getMessageId();
        int messageIdId;
        if (messageId != null) {
            messageIdId = messageIdColumn;
        } else {
            messageIdId = 0;
        }
        Date sentAt = message.getSentAt();
        int sentAtId;
        if (sentAt != null) {
            sentAtId = sentAtColumn;
        } else {
            sentAtId = 0;
        }
        Date receivedAt = message.getReceivedAt();
        int receivedAtId;
        if (receivedAt != null) {
            receivedAtId = receivedAtColumn;
        } else {
            receivedAtId = 0;
        }
        Integer simSlot = message.getSimSlot();
        int simSlotId;
        if (simSlot != null) {
            simSlotId = simSlotColumn;
        } else {
            simSlotId = 0;
        }
        MessageType type = message.getType();
        int typeId;
        if (type != null) {
            typeId = typeColumn;
        } else {
            typeId = 0;
        }
        // The string slots take the mobile number and content. The long slots take the message id,
        // the sent time and the receipt time, with dates as epoch milliseconds. The int slots take
        // the SIM slot and the converted type, and unused slots get id 0. The returned id becomes
        // the entity's id, so a new message with id 0 receives its assigned id here.
        long newId = Cursor.collect313311(this.s, message.getId(), 3, mobileNumberId, mobileNumber, contentId, content, 0, null, 0, null, messageIdId,
                messageIdId != 0 ? messageId.longValue() : 0L, sentAtId, sentAtId != 0 ? sentAt.getTime() : 0L, receivedAtId, receivedAtId != 0 ? receivedAt.getTime() : 0L, simSlotId,
                simSlotId != 0 ? simSlot.intValue() : 0, typeId, typeId != 0 ? this.typeConverter.convertToDatabaseValue(type).intValue() : 0, 0,
                0, 0, 0.0F, 0, 0.0);
        message.setId(newId);
        message.__boxStore = this.t;
        ToMany attachments = message.attachments;
        // Because attachments is a public field that can be set to null, the relation step is
        // skipped in that case.
        if (attachments != null) {
            // Only touch the relation when attachments were added or removed.
            Map added = attachments.w;
            checkAttachments: {
                if (added == null || added.isEmpty()) {
                    Map removed = attachments.x;
                    if (removed == null || removed.isEmpty()) {
                        break checkAttachments;
                    }
                }
                // Both lists are created only once, under the relation's lock, so two concurrent
                // writers cannot each install their own pair.
                synchronized (attachments) {
                    if (attachments.y == null) {
                        attachments.y = new ArrayList<>();
                        attachments.z = new ArrayList<>();
                    }
                }
                attachments.s.getClass();
                long ownerId = attachments.s.r.i().b(attachments.r);
                if (ownerId == 0L) {
                    throw new IllegalStateException("Object with the ToMany has no ID (should have been put before)");
                }
                EntityCursorFactory targetIdGetter = attachments.s.s.i();
                LinkedHashMap addedMap = attachments.w;
                LinkedHashMap removedMap = attachments.x;
                attachments.s.getClass();
                // Runs only when at least one of the two maps read above has entries; its result
                // decides whether the Attachment cursor is opened.
                applyAttachments = attachments.h(ownerId, targetIdGetter, addedMap, removedMap);
            }
            if (applyAttachments) {
                // Writes the pending attachment changes through a cursor on the Attachment box.
                BoxStore store = this.t;
                dd.c_2 attachmentInfo = (dd.c_2) store.v.get(Attachment.class);
                long targetCursorHandle = nativeGetCursorFor(this.s, attachmentInfo.q());
                Cursor targetCursor = attachmentInfo.g().a(r, targetCursorHandle, store);
                // The target cursor is closed on both paths. On failure, any error from close is
                // attached as suppressed to the original error, which is then rethrown; on
                // success, the cursor is closed before newId is returned.
                try {
                    attachments.f(targetCursor);
                } catch (Throwable e) {
                    try {
                        targetCursor.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                    throw e;
                }
                targetCursor.close();
                return newId;
            }
        }
        return newId;
    }

    public ReceivedMessageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ReceivedMessageEntityInfo.receivedMessageEntityInfo, boxStore);
        this.typeConverter = new MessageTypeConverter();
    }

    static {
        // Reads the entity info before each column id is assigned.
        EntityCursorFactory factory = ReceivedMessageEntityInfo.receivedMessageCursorFactory;
        // Ids 2 through 8 follow the order of ReceivedMessage's fields after id, and d pairs each
        // id only with the value of its matching field.
        mobileNumberColumn = 2;
        factory = ReceivedMessageEntityInfo.receivedMessageCursorFactory;
        contentColumn = 3;
        factory = ReceivedMessageEntityInfo.receivedMessageCursorFactory;
        simSlotColumn = 4;
        factory = ReceivedMessageEntityInfo.receivedMessageCursorFactory;
        typeColumn = 5;
        factory = ReceivedMessageEntityInfo.receivedMessageCursorFactory;
        messageIdColumn = 6;
        factory = ReceivedMessageEntityInfo.receivedMessageCursorFactory;
        sentAtColumn = 7;
        factory = ReceivedMessageEntityInfo.receivedMessageCursorFactory;
        receivedAtColumn = 8;
    }
}
