/*
 * Writes a Message into the ObjectBox store. put turns the entity into property values keyed by
 * fixed property ids 2 to 12, turning the enums into ordinals through the two converters and the
 * date into milliseconds. It makes two native collect calls in order, the first for the nullable
 * values and the second for the four primitive values and the entity id, then copies the returned
 * id into the entity. content, attachments, waitForConfirmation and statusDate are never written.
 */
package org.melverex.smsgateway.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

public final class MessageCursor extends Cursor<Message> {
    /**
     * Each cursor has one converter of each kind, reused by every put for the type and status
     * ordinals.
     */
    public final MessageTypeConverter typeConverter = new MessageTypeConverter();

    public final MessageStatusConverter statusConverter = new MessageStatusConverter();

    public static final EntityCursorFactory PROPERTIES = MultiEntityInfo.messageIdGetter;

    public static final int MOBILE_NUMBER_ID;

    public static final int TYPE_ID;

    public static final int SIM_SLOT_ID;

    public static final int DELIVERED_AT_ID;

    public static final int RESULT_CODE_ID;

    public static final int ERROR_CODE_ID;

    public static final int REQUIRES_DELIVERY_REPORT_ID;

    public static final int STATUS_ID;

    public static final int TOTAL_PARTS_ID;

    public static final int SENT_PARTS_ID;

    public static final int DELIVERED_PARTS_ID;

    static {
        // The property ids are constants; each read still initialises the entity info class first
        EntityCursorFactory mobileNumberInfo = MultiEntityInfo.messageCursorFactory;
        MOBILE_NUMBER_ID = 2;
        EntityCursorFactory typeInfo = MultiEntityInfo.messageCursorFactory;
        TYPE_ID = 3;
        EntityCursorFactory simSlotInfo = MultiEntityInfo.messageCursorFactory;
        SIM_SLOT_ID = 4;
        EntityCursorFactory deliveredAtInfo = MultiEntityInfo.messageCursorFactory;
        DELIVERED_AT_ID = 5;
        EntityCursorFactory resultCodeInfo = MultiEntityInfo.messageCursorFactory;
        RESULT_CODE_ID = 6;
        EntityCursorFactory errorCodeInfo = MultiEntityInfo.messageCursorFactory;
        ERROR_CODE_ID = 7;
        EntityCursorFactory requiresDeliveryReportInfo = MultiEntityInfo.messageCursorFactory;
        REQUIRES_DELIVERY_REPORT_ID = 8;
        EntityCursorFactory statusInfo = MultiEntityInfo.messageCursorFactory;
        STATUS_ID = 9;
        EntityCursorFactory totalPartsInfo = MultiEntityInfo.messageCursorFactory;
        TOTAL_PARTS_ID = 10;
        EntityCursorFactory sentPartsInfo = MultiEntityInfo.messageCursorFactory;
        SENT_PARTS_ID = 11;
        EntityCursorFactory deliveredPartsInfo = MultiEntityInfo.messageCursorFactory;
        DELIVERED_PARTS_ID = 12;
    }

    /**
     * Binds the cursor to the given transaction and native pointer, using the Message entity info
     * from MultiEntityInfo.
     */
    public MessageCursor(final Transaction transaction, final long nativePtr, final BoxStore boxStore) {
        super(transaction, nativePtr, MultiEntityInfo.messageEntityInfo, boxStore);
    }

    @Override
    public final long getId(final Message entity) {
        return entity.getId();
    }

    @Override
    public final long put(final Message entity) {
        final String mobileNumber = entity.getMobileNumber();
        // A property id of 0 marks a value as absent, so a null mobileNumber is passed with id 0
        // and nothing is written for it. Each nullable field below follows the same pattern.
        final int idMobileNumber = mobileNumber != null ? MOBILE_NUMBER_ID : 0;
        final MessageType type = entity.getType();
        final int idType = type != null ? TYPE_ID : 0;
        final Integer simSlot = entity.getSimSlot();
        final int idSimSlot = simSlot != null ? SIM_SLOT_ID : 0;
        final Date deliveredAt = entity.getDeliveredAt();
        final int idDeliveredAt = deliveredAt != null ? DELIVERED_AT_ID : 0;
        final Integer resultCode = entity.getResultCode();
        final int idResultCode = resultCode != null ? RESULT_CODE_ID : 0;
        final Integer errorCode = entity.getErrorCode();
        final int idErrorCode = errorCode != null ? ERROR_CODE_ID : 0;
        final MessageStatus status = entity.getStatus();
        final int idStatus = status != null ? STATUS_ID : 0;
        // Null fields keep a placeholder of 0, which goes unused because their property id is also
        // 0. deliveredAt is stored as epoch milliseconds.
        long deliveredAtOrNull = 0;
        if (deliveredAt != null) {
            deliveredAtOrNull = deliveredAt.getTime();
        }
        long typeOrNull = 0;
        if (type != null) {
            // The converter turns the enum into its ordinal; e.g. the first MessageType constant
            // is stored as 0.
            typeOrNull = typeConverter.convertToDatabaseValue(type).intValue();
        }
        long simSlotOrNull = 0;
        if (simSlot != null) {
            simSlotOrNull = simSlot.intValue();
        }
        int resultCodeOrNull = 0;
        if (resultCode != null) {
            resultCodeOrNull = resultCode.intValue();
        }
        int errorCodeOrNull = 0;
        if (errorCode != null) {
            errorCodeOrNull = errorCode.intValue();
        }
        int statusOrNull = 0;
        if (status != null) {
            statusOrNull = statusConverter.convertToDatabaseValue(status).intValue();
        }
        // The first call passes id 0 and flag 1 with the string and the six nullable numeric
        // properties. Unused slots go in with id 0 and a null or zero value.
        Cursor.collect313311(cursor, 0L, 1, idMobileNumber, mobileNumber, 0, null, 0, null, 0, null, idDeliveredAt, deliveredAtOrNull, idType, typeOrNull, idSimSlot, simSlotOrNull, idResultCode, resultCodeOrNull, idErrorCode, errorCodeOrNull, idStatus, statusOrNull, 0, 0.0F, 0, 0.0);
        final long id = entity.getId();
        final long init = entity.getTotalParts();
        final long sent = entity.getSentParts();
        final long idDelivered = entity.getDeliveredParts();
        final boolean isRequiresDeliveryReport = entity.getRequiresDeliveryReport();
        // The second call passes the entity's own id and flag 2 with totalParts, sentParts,
        // deliveredParts and the delivery-report flag as 1 or 0. It returns the id the store used,
        // which for a new message with id 0 is a newly assigned one.
        final long id2 = Cursor.collect004000(cursor, id, 2, TOTAL_PARTS_ID, init, SENT_PARTS_ID, sent, DELIVERED_PARTS_ID, idDelivered, REQUIRES_DELIVERY_REPORT_ID, isRequiresDeliveryReport ? 1L : 0L);
        // Writing the id back makes a later put of the same object update that row instead of
        // adding another.
        entity.setId(id2);
        return id2;
    }
}
