/*
 * Carries a server URL and a token parsed from the JSON keys server_url and token. When Gson
 * honors @Expose, both fields are read from JSON and never written back. Both values must be
 * non-null, and the no-argument constructor fills them with empty strings. Equality and hashing
 * compare both strings.
 */
package org.melverex.smsgateway.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QrLogin {

    @SerializedName("server_url")
    @Expose(
        deserialize = true,
        serialize = false
    )
    private final String serverUrl;

    @SerializedName("token")
    @Expose(
        deserialize = true,
        serialize = false
    )
    private final String token;

    public final java.lang.String getServerUrl() {
        return this.serverUrl;
    }

    public final java.lang.String getToken() {
        return this.token;
    }

    public QrLogin(String serverUrl, String token) {
        // Rejecting null for either field is what lets equals and hashCode use the strings without
        // null checks.
        Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
        Intrinsics.checkNotNullParameter(token, "token");
        this.serverUrl = serverUrl;
        this.token = token;
    }

    // Uses an empty string for every argument whose bit is set in the mask.
    public QrLogin(String serverUrl, String token, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : serverUrl, (mask & 2) != 0 ? "" : token);
    }

    public QrLogin() {
        // Mask 3 sets bits 1 and 2, so both fields take the empty default. Because Gson can use
        // this constructor, a JSON object lacking a key leaves that field at the default.
        this(null, null, 3, null);
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QrLogin)) {
            return false;
        } else {
            QrLogin login = (QrLogin)other;
            if (!Intrinsics.areEqual(this.serverUrl, login.serverUrl)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.token, login.token);
            }
        }
    }

    @Override
    public final int hashCode() {
        // For server URL "a" and token "b" this is 97 * 31 + 98 = 3105.
        return this.serverUrl.hashCode() * 31 + this.token.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return "QrLogin(serverUrl=" + this.serverUrl + ", token=" + this.token + ")";
    }
}
