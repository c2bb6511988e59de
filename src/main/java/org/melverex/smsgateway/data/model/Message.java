/*
 * Represents one message to send. ObjectBox stores it through @Entity and MessageCursor, and Gson
 * reads and writes it as JSON. Fields marked serialize = false are only read from incoming JSON,
 * fields marked deserialize = false are only written out, and id and status go both ways. The
 * @Transient fields are not stored, so a copy loaded from the store has them null or false. The
 * part counters and statusDate have no @Expose and stay local.
 */
package org.melverex.smsgateway.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * A message stored with ObjectBox and exchanged as JSON.
 *
 * @property mobileNumber the target mobile number
 * @property content the content of the message
 * @property attachments optional list of attached media
 * @property type how this message should be sent
 * @property simSlot the SIM slot to use, if set
 * @property deliveredAt the timestamp of delivery when available
 * @property errorCode provides details on the failure
 */
@Entity
public final class Message {

    public static final int $stable = 8;

    /**
     * assignable = true lets code set the id itself. MessageCursor.put passes the current id and
     * writes the returned id back through setId, so a new message with id 0 ends up holding its
     * stored id.
     */
    @Expose
    @Id(assignable = true)
    private long id;

    @Expose(serialize = false)
    @SerializedName("mobile_number")
    private final String mobileNumber;

    @Expose(serialize = false)
    @SerializedName("content")
    @Transient
    private final String content;

    @Expose(serialize = false)
    @SerializedName("attachments")
    @Transient
    private final List<Media> attachments;

    /**
     * Stored as its ordinal through MessageTypeConverter, and defaults to SMS in the
     * default-arguments constructor.
     */
    @Expose(serialize = false)
    @SerializedName("type")
    @Convert(converter = MessageTypeConverter.class, dbType = Integer.class)
    private final MessageType type;

    /**
     * Not final, but it has no setter here; only the constructors set it.
     */
    @Expose(serialize = false)
    @SerializedName("sim_slot")
    private Integer simSlot;

    /**
     * deserialize = false: these three fields are reported back in outgoing JSON but are never
     * taken from incoming JSON.
     */
    @Expose(deserialize = false)
    @SerializedName("delivered_at")
    private Date deliveredAt;

    @Expose(deserialize = false)
    @SerializedName("result_code")
    private Integer resultCode;

    @Expose(deserialize = false)
    @SerializedName("error_code")
    private Integer errorCode;

    @Expose(serialize = false)
    @SerializedName("wait_for_confirmation")
    @Transient
    private final boolean waitForConfirmation;

    @Expose(serialize = false)
    @SerializedName("delivery_report")
    private final boolean requiresDeliveryReport;

    /**
     * Sent both ways and stored as its ordinal through MessageStatusConverter; Queued is the
     * default.
     */
    @Expose
    @SerializedName("status")
    @Convert(converter = MessageStatusConverter.class, dbType = Integer.class)
    private MessageStatus status;

    private int totalParts;

    private int sentParts;

    private int deliveredParts;

    /** When the sender last set the status; neither stored nor sent to the server. */
    @Transient
    private Date statusDate;

    public Message() {
        // 32767 is 0x7FFF, bits 0 to 14 all set, one bit for each of the 15 parameters, so every
        // field takes its default: id 0, type SMS, status Queued, totalParts 1, other numbers 0,
        // booleans false and objects null.
        this(0, null, null, null, null, null, null, null, null, false, false, null, 0, 0, 0, 32767, null);
    }

    public Message(
            final long id, final String mobileNumber, final String content, final List<Media> attachments,
            final MessageType type, final Integer simSlot, final Date deliveredAt, final Integer resultCode,
            final Integer errorCode, final boolean waitForConfirmation, final boolean requiresDeliveryReport,
            final MessageStatus status, final int totalParts, final int sentParts, final int deliveredParts
    ) {
        this.id = id;
        this.mobileNumber = mobileNumber;
        this.content = content;
        this.attachments = attachments;
        this.type = type;
        this.simSlot = simSlot;
        this.deliveredAt = deliveredAt;
        this.resultCode = resultCode;
        this.errorCode = errorCode;
        this.waitForConfirmation = waitForConfirmation;
        this.requiresDeliveryReport = requiresDeliveryReport;
        this.status = status;
        this.totalParts = totalParts;
        this.sentParts = sentParts;
        this.deliveredParts = deliveredParts;
    }

    // Default-arguments constructor: each set bit of mask selects the default for that parameter
    public Message(
            final long id, final String mobileNumber, final String content, final List attachments,
            final MessageType type, final Integer simSlot, final Date deliveredAt, final Integer resultCode,
            final Integer errorCode, final boolean waitForConfirmation, final boolean requiresDeliveryReport,
            final MessageStatus status, final int totalParts, final int sentParts,
            final int deliveredParts, final int mask, final kotlin.jvm.internal.DefaultConstructorMarker marker
    ) {
        // Bit n of mask stands for parameter n counted from 0: 1 id, 2 mobileNumber, 4 content, 8
        // attachments, 16 type, 32 simSlot, 64 deliveredAt, 128 resultCode, 256 errorCode, 512
        // waitForConfirmation, 1024 requiresDeliveryReport, 2048 status, 4096 totalParts, 8192
        // sentParts, 16384 deliveredParts. E.g. mask 4112 (16 plus 4096) keeps every given value
        // except type, which becomes SMS, and totalParts, which becomes 1.
        this(
                (mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : mobileNumber,
                (mask & 4) != 0 ? null : content,
                (mask & 8) != 0 ? null : attachments,
                (mask & 16) != 0 ? MessageType.SMS : type,
                (mask & 32) != 0 ? null : simSlot,
                (mask & 64) != 0 ? null : deliveredAt, (mask & 128) != 0 ? null : resultCode,
                (mask & 256) == 0 ? errorCode : null,
                (mask & 512) != 0 ? false : waitForConfirmation, (mask & 1024) != 0 ? false : requiresDeliveryReport,
                (mask & 2048) != 0 ? MessageStatus.Queued : status,
                (mask & 4096) != 0 ? 1 : totalParts, (mask & 8192) != 0 ? 0 : sentParts,
                (mask & 16384) != 0 ? 0 : deliveredParts
        );
    }

    public final List<Media> getAttachments() {
        return this.attachments;
    }

    public final String getContent() {
        return this.content;
    }

    public final Date getDeliveredAt() {
        return this.deliveredAt;
    }

    public final int getDeliveredParts() {
        return this.deliveredParts;
    }

    public final Integer getErrorCode() {
        return this.errorCode;
    }

    public final long getId() {
        return this.id;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final Integer getResultCode() {
        return this.resultCode;
    }

    public final int getSentParts() {
        return this.sentParts;
    }

    public final Integer getSimSlot() {
        return this.simSlot;
    }

    public final MessageStatus getStatus() {
        return this.status;
    }

    public final int getTotalParts() {
        return this.totalParts;
    }

    public final MessageType getType() {
        return this.type;
    }

    public final boolean getWaitForConfirmation() {
        return this.waitForConfirmation;
    }

    public final Date getStatusDate() {
        return this.statusDate;
    }

    /**
     * statusDate is outside equals, hashCode and toString, so setting it never changes equality or
     * the hash.
     */
    public final void setStatusDate(final Date statusDate) {
        this.statusDate = statusDate;
    }

    /**
     * The setters from here down change fields that are stored, and MessageCursor.put reads each
     * one through its getter.
     */
    public final void setDeliveredAt(final Date deliveredAt) {
        this.deliveredAt = deliveredAt;
    }

    public final void setDeliveredParts(final int deliveredParts) {
        this.deliveredParts = deliveredParts;
    }

    public final void setErrorCode(final Integer errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * MessageCursor.put calls this with the id the store returns.
     */
    public final void setId(final long id) {
        this.id = id;
    }

    public final void setResultCode(final Integer resultCode) {
        this.resultCode = resultCode;
    }

    public final void setSentParts(final int sentParts) {
        this.sentParts = sentParts;
    }

    public final void setStatus(final MessageStatus status) {
        this.status = status;
    }

    public final void setTotalParts(final int totalParts) {
        this.totalParts = totalParts;
    }

    /**
     * requiresDeliveryReport has no setter: it is fixed at construction, and MessageCursor.put
     * stores it as 1 or 0.
     */
    public final boolean getRequiresDeliveryReport() {
        return this.requiresDeliveryReport;
    }

    @Override
    public final int hashCode() {
        // The hash starts as the folded id times 31 plus mobileNumber's hash, which is 0 if null;
        // e.g. id 3 with a null number gives 93. Each later field multiplies by 31 and adds its
        // hash, with null counting as 0 and booleans as 1231 or 1237.
        final long idValue = this.id;
        int result = this.mobileNumber == null ? 0 : this.mobileNumber.hashCode();
        result = ((int) (idValue ^ (idValue >>> 32))) * 31 + result;
        result = (result * 31) + (this.content == null ? 0 : this.content.hashCode());
        result = (result * 31) + (this.attachments == null ? 0 : this.attachments.hashCode());
        result = (result * 31) + this.type.hashCode();
        result = (result * 31) + (this.simSlot == null ? 0 : this.simSlot.hashCode());
        result = (result * 31) + (this.deliveredAt == null ? 0 : this.deliveredAt.hashCode());
        result = (result * 31) + (this.resultCode == null ? 0 : this.resultCode.hashCode());
        result = (result * 31) + (this.errorCode == null ? 0 : this.errorCode.hashCode());
        result = (result * 31) + (this.waitForConfirmation ? 1231 : 1237);
        result = (result * 31) + (this.requiresDeliveryReport ? 1231 : 1237);
        // The three part counters are added as their raw int values after the status hash.
        return (((((result * 31) + this.status.hashCode()) * 31) + this.totalParts) * 31 + this.sentParts) * 31 +
                this.deliveredParts;
    }

    /**
     * Enum fields compare by identity, and the nullable object fields go through Intrinsics.areEqual, so a null
     * matches only a null.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Message)) return false;
        final Message message = (Message) obj;
        // The fifteen fields are compared in declaration order, and the first mismatch returns
        // false; e.g. two copies that differ only in sentParts fail at that check.
        if (this.id != message.id) return false;
        if (!Intrinsics.areEqual(this.mobileNumber, message.mobileNumber)) return false;
        if (!Intrinsics.areEqual(this.content, message.content)) return false;
        if (!Intrinsics.areEqual(this.attachments, message.attachments)) return false;
        if (this.type != message.type) return false;
        if (!Intrinsics.areEqual(this.simSlot, message.simSlot)) return false;
        if (!Intrinsics.areEqual(this.deliveredAt, message.deliveredAt)) return false;
        if (!Intrinsics.areEqual(this.resultCode, message.resultCode)) return false;
        if (!Intrinsics.areEqual(this.errorCode, message.errorCode)) return false;
        if (this.waitForConfirmation != message.waitForConfirmation) return false;
        if (this.requiresDeliveryReport != message.requiresDeliveryReport) return false;
        if (this.status != message.status) return false;
        if (this.totalParts != message.totalParts) return false;
        if (this.sentParts != message.sentParts) return false;
        if (this.deliveredParts != message.deliveredParts) return false;
        return true;
    }

    @Override
    public final String toString() {
        // The output shows mobileNumber and content in full.
        final String sb = "Message(id=" +
                this.id +
                ", mobileNumber=" +
                this.mobileNumber +
                ", content=" +
                this.content +
                ", attachments=" +
                this.attachments +
                ", type=" +
                this.type +
                ", simSlot=" +
                this.simSlot +
                ", deliveredAt=" +
                this.deliveredAt +
                ", resultCode=" +
                this.resultCode +
                ", errorCode=" +
                this.errorCode +
                ", waitForConfirmation=" +
                this.waitForConfirmation +
                ", requiresDeliveryReport=" +
                this.requiresDeliveryReport +
                ", status=" +
                this.status +
                ", totalParts=" +
                this.totalParts +
                ", sentParts=" +
                this.sentParts +
                ", deliveredParts=" +
                this.deliveredParts + ")";
        return sb;
    }
}
