/*
 * Carries one page of UssdPull items under "data" with its Meta under "meta". It implements
 * PagedResponse so generic paging code can consume the items and metadata through getData and
 * getMeta. Neither part may be null, and equality needs both the list and the meta to match.
 */
package org.melverex.smsgateway.data.response;

import paging.PagedResponse;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.melverex.smsgateway.data.model.Meta;
import org.melverex.smsgateway.data.model.UssdPull;

import kotlin.jvm.internal.Intrinsics;

/**
 * getData returns List<UssdPull>, which satisfies the interface's List<? extends UssdPull> as a
 * covariant override.
 */
public final class GetUssdPullsResponse implements PagedResponse<List<? extends UssdPull>> {

    @Expose
    @SerializedName("data")
    private final List<UssdPull> data;

    @Expose
    @SerializedName("meta")
    private final Meta meta;

    public GetUssdPullsResponse(List<UssdPull> data, Meta meta) {
        // Both checks throw on null, so later calls on data and meta need no null guards.
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(meta, "meta");
        this.data = data;
        this.meta = meta;
    }

    @Override
    public final Meta getMeta() {
        return this.meta;
    }

    @Override
    public final List<UssdPull> getData() {
        return this.data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetUssdPullsResponse)) {
            return false;
        }
        GetUssdPullsResponse getUssdPullsResponse = (GetUssdPullsResponse) obj;
        if (!Intrinsics.areEqual(this.data, getUssdPullsResponse.data)) {
            return false;
        }
        return Intrinsics.areEqual(this.meta, getUssdPullsResponse.meta);
    }

    @Override
    public final int hashCode() {
        // Computes data's hash times 31 plus meta's hash. For example, a data hash of 3 and a meta
        // hash of 4 give 3 * 31 + 4 = 97.
        return this.meta.hashCode() + (this.data.hashCode() * 31);
    }

    @Override
    public final String toString() {
        List<UssdPull> list = this.data;
        Meta meta = this.meta;
        StringBuilder sb = new StringBuilder("GetUssdPullsResponse(data=");
        sb.append(list);
        sb.append(", meta=");
        sb.append(meta);
        sb.append(")");
        return sb.toString();
    }
}
