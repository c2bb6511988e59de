/*
 * Holds a version code and a URL parsed from the JSON keys version_code and url. When Gson honors
 * @Expose, both fields are read and never written.
 */
package org.melverex.smsgateway.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Update {

    @SerializedName("version_code")
    @Expose(
        deserialize = true,
        serialize = false
    )
    private final int versionCode;
    @SerializedName("url")
    @Expose(
        deserialize = true,
        serialize = false
    )
    private final String url;

    public final java.lang.String getUrl() {
        return this.url;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public Update(int versionCode, String url) {
        // Rejecting a null url here is what lets equals and hashCode use it without a null check.
        Intrinsics.checkNotNullParameter(url, "url");
        this.versionCode = versionCode;
        this.url = url;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Update)) {
            return false;
        } else {
            Update update = (Update)other;
            // The int version code is compared first, before the string comparison.
            if (this.versionCode != update.versionCode) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, update.url)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // For example, version code 2 with URL "a" gives 2 * 31 + 97 = 159.
        return this.versionCode * 31 + this.url.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return "Update(versionCode=" + this.versionCode + ", url=" + this.url + ")";
    }
}
