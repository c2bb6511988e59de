/*
 * ObjectBox entity for one attachment: id, content type, part id and file name, plus a to-one link
 * to a ReceivedMessage. AttachmentCursor writes the fields to the store, then sets the returned id
 * and the store reference back on the object. Equality, hashing and the text form cover only the
 * four plain fields, never the relation.
 */
package org.melverex.smsgateway.data.model;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity
public final class Attachment {
    public static final int $stable = 8;
    /**
     * AttachmentCursor sets this on each put; being transient, Java serialization skips it.
     */
    transient BoxStore __boxStore;
    @Id
    private long id;
    private final String contentType;
    private final long partId;
    private final String fileName;
    /**
     * AttachmentCursor reads this on put, writing the link's id and, when the link is pending,
     * storing the ReceivedMessage first.
     */
    public ToOne<ReceivedMessage> receivedMessage = new ToOne<>(this, Attachment_.receivedMessage);

    public Attachment() {
        // Mask 15 sets all four default bits, giving id 0, a null content type, part id 0 and a
        // null file name.
        this(0L, null, 0L, null, 15, null);
    }

    public Attachment(long id, String contentType, long partId, String fileName) {
        this.id = id;
        this.contentType = contentType;
        this.partId = partId;
        this.fileName = fileName;
    }

    /**
     * Bits 1, 2, 4 and 8 replace id, contentType, partId and fileName with 0 or null. For example,
     * mask 5 zeroes id and partId but keeps contentType and fileName. The marker is not read.
     */
    public Attachment(long id, String contentType, long partId, String fileName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : contentType, (mask & 4) != 0 ? 0L : partId, (mask & 8) != 0 ? null : fileName);
    }

    public final long getId() {
        return this.id;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final long getPartId() {
        return this.partId;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Attachment)) {
            return false;
        }
        Attachment other = (Attachment) o;
        return this.id == other.id && Intrinsics.areEqual(this.contentType, other.contentType) && this.partId == other.partId && Intrinsics.areEqual(this.fileName, other.fileName);
    }

    @Override
    public final int hashCode() {
        // Folds id, contentType, partId and fileName in that order, multiplying by 31 between
        // steps; a null string adds 0.
        return ((((((Long.hashCode(this.id) * 31) + (this.contentType == null ? 0 : this.contentType.hashCode())) * 31) + Long.hashCode(this.partId)) * 31) + (this.fileName != null ? this.fileName.hashCode() : 0));
    }

    @Override
    public final String toString() {
        long id = this.id;
        String contentType = this.contentType;
        long partId = this.partId;
        String fileName = this.fileName;
        return "Attachment(id=" + id + ", contentType=" + contentType + ", partId=" + partId + ", fileName=" + fileName + ")";
    }
}
