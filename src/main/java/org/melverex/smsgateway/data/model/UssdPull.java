/*
 * Represents a USSD request that is both an ObjectBox entity and a Gson JSON model. When Gson
 * honors @Expose, JSON input supplies the code, send time, SIM slot and status, and JSON output
 * carries the response, receipt time, SIM slot and status. The id goes both ways under the key id.
 * After construction, only the id, response, receipt time and status change, through their
 * setters. The status is stored as an integer through UssdPullStatusConverter and defaults to
 * Queued, and equality and hashing cover all seven fields.
 */
package org.melverex.smsgateway.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

@Entity
public final class UssdPull {

    /**
     * With assignable = true the caller may set the id, so ObjectBox is not the only source of
     * ids. UssdPullCursor writes the stored id back through setId.
     */
    @Expose
    @Id(assignable = true)
    private long id;
    @SerializedName("code")
    @Expose(serialize = false, deserialize = true)
    private final String code;
    /**
     * Output only and mutable; it stays null until setResponse supplies a value.
     */
    @SerializedName("response")
    @Expose(serialize = true, deserialize = false)
    private String response;
    @SerializedName("sim_slot")
    @Expose(serialize = true, deserialize = true)
    private int simSlot;
    /**
     * Output only; null until setReceivedAt is called, and hashed as 0 while null.
     */
    @SerializedName("received_at")
    @Expose(serialize = true, deserialize = false)
    private Date receivedAt;
    @SerializedName("sent_at")
    @Expose(serialize = false, deserialize = true)
    private final Date sentAt;
    /**
     * Both directions; stored as an integer through UssdPullStatusConverter.
     */
    @SerializedName("status")
    @Expose(serialize = true, deserialize = true)
    @Convert(converter = UssdPullStatusConverter.class, dbType = Integer.class)
    private UssdPullStatus status;

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getResponse() {
        return this.response;
    }

    public final int getSimSlot() {
        return this.simSlot;
    }

    public final Date getReceivedAt() {
        return this.receivedAt;
    }

    public final Date getSentAt() {
        return this.sentAt;
    }

    public final UssdPullStatus getStatus() {
        return this.status;
    }

    public final void setReceivedAt(Date receivedAt) {
        this.receivedAt = receivedAt;
    }

    public final void setResponse(String response) {
        this.response = response;
    }

    public final void setStatus(UssdPullStatus status) {
        // Rejecting null keeps the status non-null, which hashCode and the defaults path rely on.
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public UssdPull(long id, String code, String response, int simSlot, Date receivedAt, Date sentAt, UssdPullStatus status) {
        // Code, sentAt and status must be non-null, so hashCode calls their hashCode directly.
        // Response and receivedAt may be null.
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(sentAt, "sentAt");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.code = code;
        this.response = response;
        this.simSlot = simSlot;
        this.receivedAt = receivedAt;
        this.sentAt = sentAt;
        this.status = status;
    }

    // Fills in the default for every optional argument whose bit is set in the mask.
    public UssdPull(long id, String code, String response, int simSlot, Date receivedAt, Date sentAt, UssdPullStatus status, int mask, DefaultConstructorMarker marker) {
        // Only bits 1, 4, 16 and 64 are read, so code, SIM slot and sentAt are always taken as
        // passed. For example, mask 85 gives id 0, a null response, a null receivedAt and status
        // Queued.
        this((mask & 1) != 0 ? 0L : id,
                code,
                (mask & 4) != 0 ? null : response,
                simSlot,
                (mask & 16) != 0 ? null : receivedAt,
                sentAt,
                (mask & 64) != 0 ? UssdPullStatus.Queued : status);
    }

    @Override
    public final java.lang.String toString() {
        long id = this.id;
        java.lang.String code = this.code;
        java.lang.String response = this.response;
        int simSlot = this.simSlot;
        Date receivedAt = this.receivedAt;
        Date sentAt = this.sentAt;
        UssdPullStatus status = this.status;
        return "UssdPull(id=" + id + ", code=" + code + ", response=" + response + ", simSlot=" + simSlot + ", receivedAt=" + receivedAt + ", sentAt=" + sentAt + ", status=" + status + ")";
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        int result = java.lang.Long.hashCode(id) * 31 + this.code.hashCode();
        java.lang.String response = this.response;
        // This keeps its initial 0 when receivedAt is null, and that 0 is what gets added below.
        int receivedAtHash = 0;
        int responseHash;
        if (response == null) {
            responseHash = 0;
        } else {
            responseHash = response.hashCode();
        }

        result = ((result * 31 + responseHash) * 31 + Integer.hashCode(this.simSlot)) * 31;
        Date receivedAt = this.receivedAt;
        if (receivedAt != null) {
            receivedAtHash = receivedAt.hashCode();
        }

        result = (result + receivedAtHash) * 31 + this.sentAt.hashCode();
        return result * 31 + this.status.hashCode();
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UssdPull)) {
            return false;
        } else {
            UssdPull pull = (UssdPull)other;
            // Id is part of equality, so a pull compares unequal to the same data under another
            // id.
            if (this.id != pull.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.code, pull.code)) {
                return false;
            } else if (!Intrinsics.areEqual(this.response, pull.response)) {
                return false;
            } else if (this.simSlot != pull.simSlot) {
                return false;
            } else if (!Intrinsics.areEqual(this.receivedAt, pull.receivedAt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sentAt, pull.sentAt)) {
                return false;
            } else {
                return this.status == pull.status;
            }
        }
    }
}
