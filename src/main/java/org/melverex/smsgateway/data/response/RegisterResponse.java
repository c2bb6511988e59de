/*
 * Holds a registration reply read from "device_id", "token" and "license_code": a numeric device
 * id, a token and a license code. Both strings are required at construction. equals, hashCode and
 * toString cover all three fields.
 */
package org.melverex.smsgateway.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import util.HashHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterResponse {

    @Expose
    @SerializedName("device_id")
    private final long deviceId;

    @Expose
    @SerializedName("token")
    private final String token;

    @Expose
    @SerializedName("license_code")
    private final String licenseCode;

    public RegisterResponse(long deviceId, String token, String licenseCode) {
        // Only the two strings are checked, because deviceId is a primitive long and cannot be
        // null.
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(licenseCode, "licenseCode");
        this.deviceId = deviceId;
        this.token = token;
        this.licenseCode = licenseCode;
    }

    public final long getDeviceId() {
        return this.deviceId;
    }

    public final String getLicenseCode() {
        return this.licenseCode;
    }

    public final String getToken() {
        return this.token;
    }

    @Override
    public final int hashCode() {
        long deviceId = this.deviceId;
        // Folds the long into an int the way Long.hashCode does (the high 32 bits XOR the low 32),
        // multiplies by 31, mixes in token through HashHelpers.mixHash, and adds licenseCode's
        // hash. For example, deviceId 1 folds to 1 and becomes 31 before token is mixed in. Id 1L
        // << 32 also folds to 1, so those two ids hash alike and only equals tells them apart.
        return this.licenseCode.hashCode() + HashHelpers.mixHash(((int) (deviceId ^ (deviceId >>> 32))) * 31, 31, this.token);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterResponse)) {
            return false;
        }
        RegisterResponse registerResponse = (RegisterResponse) obj;
        // deviceId is compared by value with != because it is primitive, while the strings go
        // through areEqual.
        if (this.deviceId != registerResponse.deviceId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, registerResponse.token)) {
            return false;
        }
        return Intrinsics.areEqual(this.licenseCode, registerResponse.licenseCode);
    }

    @Override
    public final String toString() {
        long deviceId = this.deviceId;
        String token = this.token;
        String licenseCode = this.licenseCode;
        StringBuilder sb = new StringBuilder("RegisterResponse(deviceId=");
        sb.append(deviceId);
        sb.append(", token=");
        sb.append(token);
        sb.append(", licenseCode=");
        sb.append(licenseCode);
        sb.append(")");
        return sb.toString();
    }
}
