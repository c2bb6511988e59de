/*
 * Carries one page of Message items under "data" together with a Meta under "meta". Both are
 * exposed through PagedResponse, so paging code can read the items and the page metadata without
 * knowing this concrete type. Both parts are required at construction and both take part in equals
 * and hashCode.
 */
package org.melverex.smsgateway.data.response;

import paging.PagedResponse;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.melverex.smsgateway.data.model.Message;
import org.melverex.smsgateway.data.model.Meta;

import kotlin.jvm.internal.Intrinsics;

/**
 * The interface is declared with List<? extends Message>, and getData narrows the return to
 * List<Message>, a covariant override the wildcard allows.
 */
public final class GetMessagesResponse implements PagedResponse<List<? extends Message>> {

    @Expose
    @SerializedName("data")
    private final List<Message> data;

    @Expose
    @SerializedName("meta")
    private final Meta meta;

    public GetMessagesResponse(List<Message> data, Meta meta) {
        // Null data or meta throws, so the getters never return null and hashCode never
        // dereferences one.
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
    public final List<Message> getData() {
        return this.data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetMessagesResponse)) {
            return false;
        }
        GetMessagesResponse getMessagesResponse = (GetMessagesResponse) obj;
        if (!Intrinsics.areEqual(this.data, getMessagesResponse.data)) {
            return false;
        }
        return Intrinsics.areEqual(this.meta, getMessagesResponse.meta);
    }

    @Override
    public final int hashCode() {
        // Multiplies data's hash by 31 and adds meta's hash. For example, a data hash of 2 and a
        // meta hash of 7 give 2 * 31 + 7 = 69.
        return this.meta.hashCode() + (this.data.hashCode() * 31);
    }

    @Override
    public final String toString() {
        List<Message> list = this.data;
        Meta meta = this.meta;
        StringBuilder sb = new StringBuilder("GetMessagesResponse(data=");
        sb.append(list);
        sb.append(", meta=");
        sb.append(meta);
        sb.append(")");
        return sb.toString();
    }
}
