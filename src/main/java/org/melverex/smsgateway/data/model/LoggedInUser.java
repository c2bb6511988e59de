/*
 * Immutable holder for a logged-in device's id, token, server URL and license code, with equality
 * and hashing over all four fields.
 */
package org.melverex.smsgateway.data.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class that holds the credentials of the logged-in device.
 */
public final class LoggedInUser {


    public final long deviceId;
    /**
     * this is the token associated with a device
     */
    public final String token;
    public final String serverUrl;
    public final String licenseCode;

    /**
     * token, serverUrl and licenseCode are checked here and a null fails at once, so later reads
     * never meet null fields; deviceId is a primitive and needs no check.
     */
    public LoggedInUser(long deviceId, String token, String serverUrl, String licenseCode) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
        Intrinsics.checkNotNullParameter(licenseCode, "licenseCode");
        this.deviceId = deviceId;
        this.token = token;
        this.serverUrl = serverUrl;
        this.licenseCode = licenseCode;
    }

    public final String getLicenseCode() {
        return this.licenseCode;
    }

    // Other names callers use for deviceId and licenseCode.
    public final long getId() {
        return this.deviceId;
    }

    public final String getLicenseKey() {
        return this.licenseCode;
    }

    @Override
    public int hashCode() {
        long deviceId = this.deviceId;
        // The long id is folded to an int by XOR of its upper and lower 32 bits, then multiplied
        // by 31; for deviceId 5 the hash starts at 155 before token and serverUrl are mixed in
        // through the helper.
        int result = l7.c_2.r(l7.c_2.r((int) (deviceId ^ deviceId >>> 32) * 31, 31, this.token), 31, this.serverUrl);
        // licenseCode's hash is added last with no further multiplier.
        return this.licenseCode.hashCode() + result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoggedInUser)) {
            return false;
        }
        LoggedInUser loggedInUser = (LoggedInUser) obj;
        // Fields are compared cheapest first, the primitive id before the three strings, and the
        // first mismatch returns false.
        if (this.deviceId != loggedInUser.deviceId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, loggedInUser.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverUrl, loggedInUser.serverUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.licenseCode, loggedInUser.licenseCode);
    }

    @Override
    public String toString() {
        return "LoggedInUser(deviceId=" + this.deviceId + ", token=" + this.token + ", serverUrl=" + this.serverUrl + ", licenseCode=" + this.licenseCode + ')';
    }
}
