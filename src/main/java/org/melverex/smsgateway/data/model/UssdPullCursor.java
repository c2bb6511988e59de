/*
 * Writes UssdPull entities into ObjectBox by collecting each field with its fixed property id into
 * one native put call, then storing the returned id back on the pull. Dates are written as epoch
 * milliseconds and the status as an integer from UssdPullStatusConverter. Any null field is sent
 * with property id 0, so it is skipped.
 */
package org.melverex.smsgateway.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

public final class UssdPullCursor extends Cursor<UssdPull> {

    public static final EntityCursorFactory idProperty = MultiEntityInfo.ussdIdGetter;
    public static final int codeColumn;
    public static final int responseColumn;
    public static final int simSlotColumn;
    public static final int receivedAtColumn;
    public static final int sentAtColumn;
    public static final int statusColumn;
    public final UssdPullStatusConverter statusConverter;

    @Override
    public final long b(Object entity) {
        UssdPull pull = (UssdPull) entity;
        idProperty.getClass();
        // Returns the pull's current id unchanged, which may be a caller-assigned value.
        return pull.getId();
    }

    @Override
    public final long d(Object entity) {
        UssdPull pull = (UssdPull) entity;
        String code = pull.getCode();
        int noStatus = 0;
        int codeId = code != null ? codeColumn : 0;
        String response = pull.getResponse();
        int responseId = response != null ? responseColumn : 0;
        Date receivedAt = pull.getReceivedAt();
        int receivedAtId;
        if (receivedAt != null) {
            receivedAtId = receivedAtColumn;
        } else {
            receivedAtId = 0;
        }
        Date sentAt = pull.getSentAt();
        int sentAtId;
        if (sentAt != null) {
            sentAtId = sentAtColumn;
        } else {
            sentAtId = 0;
        }
        UssdPullStatus status = pull.getStatus();
        int statusId;
        if (status != null) {
            statusId = statusColumn;
        } else {
            statusId = 0;
        }
        long id = pull.getId();
        long receivedAtTime = receivedAtId != 0 ? receivedAt.getTime() : 0L;
        long sentAtTime = sentAtId != 0 ? sentAt.getTime() : 0L;
        // SIM slot is a primitive int, so it is always written, widened to long to fit a long
        // slot.
        long simSlot = pull.getSimSlot();
        // A null status is sent as 0 together with property id 0.
        int statusValue = statusId != 0 ? statusConverter.convertToDatabaseValue(status).intValue() : noStatus;
        // Code and response fill the string slots. The receipt time, send time and SIM slot fill
        // the three long slots, and the status fills the first int slot.
        long newId = Cursor.collect313311(this.s, id, 3, codeId, code, responseId, response, 0, null, 0, null, receivedAtId, receivedAtTime, sentAtId, sentAtTime, simSlotColumn, simSlot,
                statusId, statusValue, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the returned id back means a pull passed in with id 0 leaves this call carrying
        // its stored id.
        pull.setId(newId);
        return newId;
    }

    public UssdPullCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MultiEntityInfo.ussdPullEntityInfo, boxStore);
        this.statusConverter = new UssdPullStatusConverter();
    }

    static {
        // Reads the entity info before each column id is assigned.
        EntityCursorFactory factory = MultiEntityInfo.messageCursorFactory;
        // Ids 2 through 7 follow the order of UssdPull's fields after id, and d pairs each id only
        // with the value of its matching field.
        codeColumn = 2;
        factory = MultiEntityInfo.messageCursorFactory;
        responseColumn = 3;
        factory = MultiEntityInfo.messageCursorFactory;
        simSlotColumn = 4;
        factory = MultiEntityInfo.messageCursorFactory;
        receivedAtColumn = 5;
        factory = MultiEntityInfo.messageCursorFactory;
        sentAtColumn = 6;
        factory = MultiEntityInfo.messageCursorFactory;
        statusColumn = 7;
    }
}
