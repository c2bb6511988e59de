/*
 * Maps a numeric kind to one of two jobs: even kinds 0 to 8 pick the ObjectBox Cursor subclass to
 * build, and odd kinds 1 to 9 pick the entity class whose id is read.
 */
package org.melverex.smsgateway.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class EntityCursorFactory {

    public final int kind;

    public EntityCursorFactory(int kind) {
        this.kind = kind;
    }

    public Cursor createCursor(Transaction txn, long cursor, BoxStore store) {
        // Any kind other than 0, 2, 4, 6 or 8, including the 10 used for UssdPull, falls to the
        // default branch.
        switch (kind) {
            case 0  :
                return new AttachmentCursor(txn, cursor, store);
            case 2 :
                return new CallCursor(txn, cursor, store);
            case 4 :
                return new CampaignCursor(txn, cursor, store);
            case 6 :
                return new MessageCursor(txn, cursor, store);
            case 8 :
                return new ReceivedMessageCursor(txn, cursor, store);
            default :
                return new UssdPullCursor(txn, cursor, store);
        }
    }

    public long getEntityId(Object entity) {
        // The cast follows the kind, so the entity must be of the matching class or a
        // ClassCastException is thrown; 11 and any unlisted kind are read as UssdPull.
        switch (kind) {
            case 1:
                return ((Attachment) entity).getId();
            case 3:
                return ((Call) entity).getId();
            case 5:
                return ((Campaign) entity).getId();
            case 7:
                return ((Message) entity).getId();
            case 9:
                return ((ReceivedMessage) entity).getId();
            default:
                return ((UssdPull) entity).getId();
        }
    }
}
