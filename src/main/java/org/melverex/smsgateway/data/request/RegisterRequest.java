/*
 * Holds the fields posted to register a device: email, password, token, Android id, an optional
 * auth code and a Device. They are annotated for Gson under the JSON keys given in
 * @SerializedName. The constructor null-checks every field except authCode. equals, hashCode and
 * toString therefore treat authCode as the only value that may be null.
 */
package org.melverex.smsgateway.data.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import util.HashHelpers;

import org.melverex.smsgateway.data.model.Device;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterRequest {

    @Expose
    @SerializedName("email")
    private final String email;

    @Expose
    @SerializedName("password")
    private final String password;

    @Expose
    @SerializedName("token")
    private final String token;

    @Expose
    @SerializedName(value = "android_id")
    private final String androidId;

    /**
     * This is the one field the constructor does not null-check. hashCode maps a null value to 0,
     * and equals uses areEqual, which counts two nulls as equal.
     */
    @Expose
    @SerializedName(value = "auth_code")
    private final String authCode;

    @Expose
    @SerializedName("device")
    private final Device device;

    public RegisterRequest(String email, String password, String token, String androidId, String authCode, Device device) {
        // Each check throws on a null argument. authCode gets no check, so null is accepted for it
        // alone.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(androidId, "androidId");
        Intrinsics.checkNotNullParameter(device, "device");
        this.email = email;
        this.password = password;
        this.token = token;
        this.androidId = androidId;
        this.authCode = authCode;
        this.device = device;
    }

    @Override
    public final int hashCode() {
        // Starts from email's hash times 31, then folds in password, token and androidId through
        // HashHelpers.mixHash with 31 at each step. The result of each step becomes the input of
        // the next.
        int result = HashHelpers.mixHash(HashHelpers.mixHash(HashHelpers.mixHash(this.email.hashCode() * 31, 31, this.password), 31, this.token), 31, this.androidId);
        String authCode = this.authCode;
        // Adds authCode's hash (0 when null), multiplies by 31 and adds device's hash. For
        // example, result 10, a null authCode and a device hash of 5 give (10 + 0) * 31 + 5 = 315.
        return ((result + (authCode == null ? 0 : authCode.hashCode())) * 31) + this.device.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterRequest)) {
            return false;
        }
        RegisterRequest registerRequest = (RegisterRequest) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.email, registerRequest.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, registerRequest.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, registerRequest.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.androidId, registerRequest.androidId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authCode, registerRequest.authCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.device, registerRequest.device);
    }

    @Override
    public final String toString() {
        return "RegisterRequest(email=" + this.email + ", password=" + this.password + ", token=" + this.token + ", androidId=" + this.androidId + ", authCode=" + this.authCode + ", device=" + this.device + ")";
    }
}
