/*
 * Writes Attachment objects through ObjectBox's native cursor. d() may first store a new
 * ReceivedMessage target. It then sends the non-null strings, partId and the relation's value in
 * one collect313311 call, and sets the returned id and the store on the entity. b() only reads the
 * entity's id.
 */
package org.melverex.smsgateway.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

public final class AttachmentCursor extends Cursor<Attachment> {
    public static final EntityCursorFactory idProperty = AttachmentEntityInfo.attachmentIdGetter;
    public static final int contentTypeId;
    public static final int partIdId;
    public static final int fileNameId;
    public static final int receivedMessageId;

    public AttachmentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AttachmentEntityInfo.attachmentEntityInfo, boxStore);
    }

    @Override
    public final long b(Object obj) {
        Attachment entity = (Attachment) obj;
        idProperty.getClass();
        return entity.getId();
    }

    @Override
    public final long d(Object obj) {
        Attachment entity = (Attachment) obj;
        ToOne<ReceivedMessage> toOne = entity.receivedMessage;
        BoxStore boxStore = this.t;
        // Store a pending relation target first so that its id can be written
        if (toOne != null && toOne.x && toOne.v != null && toOne.a() == 0) {
            // The target goes through a cursor for ReceivedMessage opened on this cursor's native
            // transaction. The finally closes that cursor even if the put throws. The id it
            // returns is recorded on the relation before this entity's own row is written, so the
            // row can carry it.
            dd.c_2 info = (dd.c_2) boxStore.v.get(ReceivedMessage.class);
            long cursorHandle = nativeGetCursorFor(this.s, info.q());
            Cursor cursor = info.g().a(r, cursorHandle, boxStore);
            try {
                toOne.x = false;
                long targetId = cursor.d(toOne.v);
                toOne.setTargetId(targetId);
                toOne.b(targetId, toOne.v);
            } finally {
                cursor.close();
            }
        }
        String contentType = entity.getContentType();
        // A null string is sent with property id 0 and no value instead of under its own property
        // id; fileName follows the same rule.
        int contentTypeOffset = contentType != null ? contentTypeId : 0;
        String fileName = entity.getFileName();
        int fileNameOffset = fileName != null ? fileNameId : 0;
        long id = entity.getId();
        long partId = entity.getPartId();
        long receivedMessageRelId = entity.receivedMessage.a();
        long newId = Cursor.collect313311(this.s, id, 3, contentTypeOffset, contentType, fileNameOffset, fileName, 0, null, 0, null, partIdId, partId, receivedMessageId, receivedMessageRelId, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Writing the returned id back makes a later put of the same object address the same
        // record.
        entity.setId(newId);
        entity.__boxStore = boxStore;
        return newId;
    }

    static {
        // Fixed property ids 2 to 5, in field order; each value passed to collect313311 is tagged
        // with one of them.
        EntityCursorFactory unused = AttachmentEntityInfo.attachmentCursorFactory;
        contentTypeId = 2;
        EntityCursorFactory unused2 = AttachmentEntityInfo.attachmentCursorFactory;
        partIdId = 3;
        EntityCursorFactory unused3 = AttachmentEntityInfo.attachmentCursorFactory;
        fileNameId = 4;
        EntityCursorFactory unused4 = AttachmentEntityInfo.attachmentCursorFactory;
        receivedMessageId = 5;
    }
}
