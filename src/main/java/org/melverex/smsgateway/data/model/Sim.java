/*
 * Describes one SIM card for JSON, using snake_case keys such as icc_id and signal_strength. Every
 * field is @Expose with defaults, so each takes part in both reading and writing when Gson honors
 * that annotation. Only the signal strength can change after construction. Slot and active are
 * primitives, and every other field may be null. Equality and hashing cover all eleven fields,
 * including the mutable signal strength.
 */
package org.melverex.smsgateway.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Sim {

    @SerializedName("name")
    @Expose
    private final String name;
    @SerializedName("number")
    @Expose
    private final String number;
    @SerializedName("carrier")
    @Expose
    private final String carrier;
    @SerializedName("country")
    @Expose
    private final String country;
    @SerializedName("data_roaming")
    @Expose
    private final Boolean dataRoaming;
    /**
     * This is the only non-final field; setSignalStrength replaces it.
     */
    @SerializedName("signal_strength")
    @Expose
    private Integer signalStrength;
    @SerializedName("icc_id")
    @Expose
    private final String iccId;
    @SerializedName("mcc")
    @Expose
    private final String mcc;
    @SerializedName("mnc")
    @Expose
    private final String mnc;
    /**
     * A primitive, so it always has a value and is compared and hashed directly.
     */
    @SerializedName("slot")
    @Expose
    private final int slot;
    @SerializedName("active")
    @Expose
    private final boolean active;

    public final int getSlot() {
        return this.slot;
    }

    /**
     * Changing this also changes equals and hashCode, so update a Sim before it goes into a
     * hash-based collection, not while it is in one.
     */
    public final void setSignalStrength(Integer signalStrength) {
        this.signalStrength = signalStrength;
    }

    public Sim(String name, String number, String carrier, String country, Boolean dataRoaming, Integer signalStrength, String iccId, String mcc, String mnc, int slot, boolean active) {
        super();
        this.name = name;
        this.number = number;
        this.carrier = carrier;
        this.country = country;
        this.dataRoaming = dataRoaming;
        this.signalStrength = signalStrength;
        this.iccId = iccId;
        this.mcc = mcc;
        this.mnc = mnc;
        this.slot = slot;
        this.active = active;
    }

    // Fills in the default for every argument whose bit is set in the mask; the slot has none.
    public Sim(String name, String number, String carrier, String country, Boolean dataRoaming, Integer signalStrength, String iccId, String mcc, String mnc, int slot, boolean active, int mask, DefaultConstructorMarker marker) {
        // For example, mask 33 (bits 1 and 32) passes null for the name and the signal strength
        // and keeps the rest. Bit 1024 makes active true regardless of the argument.
        this((mask & 1) != 0 ? null : name,
                (mask & 2) != 0 ? null : number,
                (mask & 4) != 0 ? null : carrier,
                (mask & 8) != 0 ? null : country,
                (mask & 16) != 0 ? null : dataRoaming,
                (mask & 32) != 0 ? null : signalStrength,
                (mask & 64) != 0 ? null : iccId,
                (mask & 128) != 0 ? null : mcc,
                (mask & 256) != 0 ? null : mnc,
                slot,
                (mask & 1024) != 0 ? true : active);
    }

    @Override
    public final java.lang.String toString() {
        return "Sim(name=" + this.name + ", number=" + this.number + ", carrier=" + this.carrier + ", country=" + this.country + ", dataRoaming=" + this.dataRoaming + ", signalStrength=" + this.signalStrength + ", iccId=" + this.iccId + ", mcc=" + this.mcc + ", mnc=" + this.mnc + ", slot=" + this.slot + ", active=" + this.active + ")";
    }

    @Override
    public final int hashCode() {
        // A nullable field adds 0 when null, and each step multiplies the running result by 31
        // before adding the next field.
        int result = (((this.name == null ? 0 : this.name.hashCode()) * 31 + (this.number == null ? 0 : this.number.hashCode())) * 31 + (this.carrier == null ? 0 : this.carrier.hashCode())) * 31 + (this.country == null ? 0 : this.country.hashCode());
        result = (result * 31 + (this.dataRoaming == null ? 0 : this.dataRoaming.hashCode())) * 31 + (this.signalStrength == null ? 0 : this.signalStrength.hashCode());
        result = (result * 31 + (this.iccId == null ? 0 : this.iccId.hashCode())) * 31 + (this.mcc == null ? 0 : this.mcc.hashCode());
        result = (result * 31 + (this.mnc == null ? 0 : this.mnc.hashCode())) * 31 + this.slot;
        // Active adds 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        // With every nullable field null, slot 1 and active true, the chain reaches 1 before this
        // line and returns 31 + 1231 = 1262.
        return result * 31 + (this.active ? 1231 : 1237);
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Sim)) {
            return false;
        } else {
            Sim sim = (Sim)other;
            if (!Intrinsics.areEqual(this.name, sim.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.number, sim.number)) {
                return false;
            } else if (!Intrinsics.areEqual(this.carrier, sim.carrier)) {
                return false;
            } else if (!Intrinsics.areEqual(this.country, sim.country)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dataRoaming, sim.dataRoaming)) {
                return false;
            } else if (!Intrinsics.areEqual(this.signalStrength, sim.signalStrength)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iccId, sim.iccId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mcc, sim.mcc)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mnc, sim.mnc)) {
                return false;
            } else if (this.slot != sim.slot) {
                return false;
            } else {
                return this.active == sim.active;
            }
        }
    }
}
