/*
 * Holds a license-check reply, an item id and the Date it was sold, read from "item_id" and
 * "sold_at". Instances compare by both values.
 */
package org.melverex.smsgateway.data.response;

import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyLicenseResponse {

    @Expose
    @SerializedName("item_id")
    private final long itemId;

    @Expose
    @SerializedName("sold_at")
    private final Date soldAt;

    public VerifyLicenseResponse(long itemId, Date soldAt) {
        // soldAt must be non-null. The Date is stored as given, so a later change to that Date
        // object also changes this object's equality and hash.
        Intrinsics.checkNotNullParameter(soldAt, "soldAt");
        this.itemId = itemId;
        this.soldAt = soldAt;
    }

    public final long getItemId() {
        return this.itemId;
    }

    public final Date getSoldAt() {
        return this.soldAt;
    }

    @Override
    public final int hashCode() {
        long itemId = this.itemId;
        // Folds itemId to an int as Long.hashCode does, multiplies by 31, then adds soldAt's hash.
        // For example, itemId 2 with a soldAt hash of 5 gives 2 * 31 + 5 = 67.
        return this.soldAt.hashCode() + (((int) (itemId ^ (itemId >>> 32))) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifyLicenseResponse)) {
            return false;
        }
        VerifyLicenseResponse verifyLicenseResponse = (VerifyLicenseResponse) obj;
        // The primitive id is compared first with !=, and the Date is compared through areEqual
        // only if the ids match.
        if (this.itemId != verifyLicenseResponse.itemId) {
            return false;
        }
        return Intrinsics.areEqual(this.soldAt, verifyLicenseResponse.soldAt);
    }

    @Override
    public final String toString() {
        return "VerifyLicenseResponse(itemId=" + this.itemId + ", soldAt=" + this.soldAt + ")";
    }
}
