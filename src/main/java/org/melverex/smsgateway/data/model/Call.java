/*
 * ObjectBox entity for one call record: number, type, SIM slot, start time and duration, with a
 * store-assigned id. Its Gson annotations make every field except id output-only. equals, hashCode
 * and toString cover all six fields. CallCursor packs the record into the native store.
 */
package org.melverex.smsgateway.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import util.HashHelpers;

@Entity
public final class Call {
    public static final int $stable = 8;

    @Expose
    @Id
    private long id;

    @Expose(deserialize = false)
    @SerializedName("number")
    private final String number;

    @Expose(deserialize = false)
    @SerializedName("type")
    private final int type;

    @Expose(deserialize = false)
    @SerializedName("sim_slot")
    private final int simSlot;

    @Expose(deserialize = false)
    @SerializedName("started_at")
    private final Date startedAt;

    @Expose(deserialize = false)
    @SerializedName("duration")
    private final long duration;

    /**
     * number and startedAt must be non-null; checkNotNullParameter throws otherwise, which lets
     * hashCode call startedAt.hashCode() without a check.
     */
    public Call(long id, String number, int type, int simSlot, Date startedAt, long duration) {
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(startedAt, "startedAt");
        this.id = id;
        this.number = number;
        this.type = type;
        this.simSlot = simSlot;
        this.startedAt = startedAt;
        this.duration = duration;
    }

    /**
     * Only mask bit 1 is honoured, replacing id with 0; every other argument passes through
     * unchanged.
     */
    public Call(long id, String number, int type, int simSlot, Date startedAt, long duration, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id, number, type, simSlot, startedAt, duration);
    }

    public final long getDuration() {
        return this.duration;
    }

    public final long getId() {
        return this.id;
    }

    public final String getNumber() {
        return this.number;
    }

    public final int getSimSlot() {
        return this.simSlot;
    }

    public final Date getStartedAt() {
        return this.startedAt;
    }

    public final int getType() {
        return this.type;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Call)) {
            return false;
        }
        Call other = (Call) o;
        return this.id == other.id && Intrinsics.areEqual(this.number, other.number) && this.type == other.type && this.simSlot == other.simSlot && Intrinsics.areEqual(this.startedAt, other.startedAt) && this.duration == other.duration;
    }

    @Override
    public final int hashCode() {
        // Folds id, number, type, simSlot, startedAt and duration in that order, multiplying by 31
        // between steps; the number step goes through HashHelpers.mixHash.
        return (Long.hashCode(this.duration) + ((startedAt.hashCode() + ((simSlot + ((type + HashHelpers.mixHash(Long.hashCode(this.id) * 31, 31, this.number)) * 31)) * 31)) * 31));
    }

    @Override
    public final String toString() {
        long id = this.id;
        String number = this.number;
        int type = this.type;
        int simSlot = this.simSlot;
        Date startedAt = this.startedAt;
        long duration = this.duration;
        return "Call(id=" + id + ", number=" + number + ", type=" + type + ", simSlot=" + simSlot + ", startedAt=" + startedAt + ", duration=" + duration + ")";
    }
}
