/*
 * Writes Call objects through ObjectBox's native cursor. d() sends number, duration, start time,
 * type and SIM slot in one collect313311 call and sets the returned id on the entity; b() reads
 * the id.
 */
package org.melverex.smsgateway.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

public final class CallCursor extends Cursor<Call> {
    public static final EntityCursorFactory idProperty = MultiEntityInfo.callIdGetter;
    public static final int numberId;
    public static final int typeId;
    public static final int simSlotId;
    public static final int startedAtId;
    public static final int durationId;

    public CallCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MultiEntityInfo.callEntityInfo, boxStore);
    }

    @Override
    public final long b(Object obj) {
        Call entity = (Call) obj;
        idProperty.getClass();
        return entity.getId();
    }

    @Override
    public final long d(Object obj) {
        Call entity = (Call) obj;
        String number = entity.getNumber();
        int numberOffset = number != null ? numberId : 0;
        Date startedAt = entity.getStartedAt();
        // startedAt is sent as epoch milliseconds from getTime(). If it were null, both its
        // property id and its value would go in as 0.
        int startedAtOffset = startedAt != null ? startedAtId : 0;
        long id = entity.getId();
        long duration = entity.getDuration();
        long startedAtTime = startedAtOffset != 0 ? startedAt.getTime() : 0L;
        // type is widened to long and sent in the slot beside duration and startedAt, while
        // simSlot stays an int.
        long type = entity.getType();
        int simSlot = entity.getSimSlot();
        long newId = Cursor.collect313311(this.s, id, 3, numberOffset, number, 0, null, 0, null, 0, null, durationId, duration, startedAtOffset, startedAtTime, typeId, type, simSlotId, simSlot, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        entity.setId(newId);
        return newId;
    }

    static {
        // Property ids 2 to 6 follow Call's field order; each value in the put is tagged with one
        // of them.
        EntityCursorFactory unused2 = MultiEntityInfo.messageCursorFactory;
        numberId = 2;
        EntityCursorFactory unused3 = MultiEntityInfo.messageCursorFactory;
        typeId = 3;
        EntityCursorFactory unused4 = MultiEntityInfo.messageCursorFactory;
        simSlotId = 4;
        EntityCursorFactory unused5 = MultiEntityInfo.messageCursorFactory;
        startedAtId = 5;
        EntityCursorFactory unused6 = MultiEntityInfo.messageCursorFactory;
        durationId = 6;
    }
}
