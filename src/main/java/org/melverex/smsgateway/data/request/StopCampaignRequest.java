/*
 * Wraps a list of Long values sent under the JSON key "remaining" as an immutable request body.
 * Its equality, hash and text form all delegate to that list.
 */
package org.melverex.smsgateway.data.request;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StopCampaignRequest {

    @Expose
    @SerializedName("remaining")
    private final List<Long> remaining;

    public StopCampaignRequest(List<Long> remaining) {
        // A null list throws here, so hashCode can call remaining.hashCode() without a guard. The
        // list is stored as given.
        Intrinsics.checkNotNullParameter(remaining, "remaining");
        this.remaining = remaining;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StopCampaignRequest)) {
            return false;
        }
        // Delegates to List.equals, so both the order of the ids and any duplicates affect
        // equality.
        return Intrinsics.areEqual(this.remaining, ((StopCampaignRequest) obj).remaining);
    }

    @Override
    public final int hashCode() {
        return this.remaining.hashCode();
    }

    @Override
    public final String toString() {
        return "StopCampaignRequest(remaining=" + this.remaining + ")";
    }
}
