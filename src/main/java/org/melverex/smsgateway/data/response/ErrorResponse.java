/*
 * Holds the single "message" string of an error body, with value equality on that string.
 */
package org.melverex.smsgateway.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse {

    @Expose
    @SerializedName("message")
    private final String message;

    public ErrorResponse(String message) {
        // Rejecting null here lets getMessage promise a non-null value and lets hashCode call
        // message.hashCode() directly.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public final String toString() {
        return "ErrorResponse(message=" + this.message + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((ErrorResponse) obj).message);
    }

    @Override
    public final int hashCode() {
        // Equal messages give equal hashes, which matches equals, since equals looks only at
        // message.
        return this.message.hashCode();
    }
}
