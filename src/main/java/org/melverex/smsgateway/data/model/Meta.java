/*
 * Holds one total count as an immutable value that Gson reads and writes under the JSON key total.
 * Equality, hashing and the text form are all derived from that single number.
 */
package org.melverex.smsgateway.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Meta {

    @SerializedName("total")
    @Expose
    private final int total;

    public final int getTotal() {
        return this.total;
    }

    @Override
    public final java.lang.String toString() {
        return "Meta(total=" + this.total + ")";
    }

    public Meta(int total) {
        this.total = total;
    }

    // Falls back to the default total when bit 0 of the mask is set.
    public Meta(int total, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : total);
    }

    public Meta() {
        // Mask 1 selects the default, so new Meta() ends with total 0, while Meta(7, 0, null)
        // keeps 7.
        this(0, 1, null);
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Meta)) {
            return false;
        } else {
            Meta meta = (Meta)other;
            return this.total == meta.total;
        }
    }

    @Override
    public final int hashCode() {
        // Equal totals give equal hashes; for example, Meta(7) hashes to 7.
        return this.total;
    }
}
