/*
 * Describes a device as JSON: hardware and OS details, app version, push token, SIM list, battery
 * level, charging flag and a log text. Every field has @Expose with no direction flags, so when
 * Gson filters on exposure it writes and reads all ten fields under their snake_case names. Only
 * logs can change after construction, through setLogs. equals, hashCode and toString each cover
 * the same ten fields in declaration order.
 */
package org.melverex.smsgateway.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Device {

    public static final DeviceInfoCollector Companion = new DeviceInfoCollector();

    @Expose
    @SerializedName("model")
    private final String model;
    @Expose
    @SerializedName("android_version")
    private final String androidVersion;
    @Expose
    @SerializedName("sdk_version")
    private final int sdkVersion;

    @Expose
    @SerializedName("app_version")
    private final String appVersion;

    @Expose
    @SerializedName("app_version_code")
    private final int appVersionCode;

    @Expose
    @SerializedName("firebase_token")
    private final String firebaseToken;

    @Expose
    @SerializedName("sims")
    private final List<Sim> sims;
    /**
     * May be null; equals then compares it with areEqual, and hashCode counts it as 0.
     */
    @Expose
    @SerializedName("battery")
    private final Float battery;

    @Expose
    @SerializedName("is_charging")
    private final boolean isCharging;

    /**
     * The only non-final field, so the log text can be attached or replaced after the Device is
     * built.
     */
    @Expose
    @SerializedName("logs")
    private String logs;

    public Device(
            final String model, final String androidVersion, final int sdkVersion, final String appVersion,
            final int appVersionCode, final String firebaseToken, final List<Sim> sims, final Float battery,
            final boolean isCharging, final String logs
    ) {
        this.model = model;
        this.androidVersion = androidVersion;
        this.sdkVersion = sdkVersion;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.firebaseToken = firebaseToken;
        this.sims = sims;
        this.battery = battery;
        this.isCharging = isCharging;
        this.logs = logs;
    }

    // Default-arguments constructor: bit 0x200 of mask leaves logs null
    public Device(
            final String model, final String androidVersion, final int sdkVersion, final String appVersion,
            final int appVersionCode, final String firebaseToken, final List sims, final Float battery,
            final boolean isCharging, final String logs, final int mask, final kotlin.jvm.internal.DefaultConstructorMarker marker
    ) {
        // Only bit 0x200, the bit of the tenth parameter, is checked, and any other bits change
        // nothing; e.g. mask 0x200 with logs "x" gives a Device whose logs is null, while mask 0
        // keeps "x".
        this(
                model, androidVersion, sdkVersion, appVersion, appVersionCode, firebaseToken, sims, battery, isCharging,
                (mask & 0x200) != 0 ? null : logs
        );
    }

    public final String getLogs() {
        return this.logs;
    }

    public final void setLogs(final String logs) {
        this.logs = logs;
    }

    @Override
    public final int hashCode() {
        // From firebaseToken on, each step multiplies the running value by 31 and adds the field's
        // hash. A null firebaseToken, battery or logs adds 0, and isCharging adds 1231 for true or
        // 1237 for false.
        int result = l7.c_2.r((l7.c_2.r(this.model.hashCode() * 31, 31, this.androidVersion) + this.sdkVersion) * 31,
                31, this.appVersion) + this.appVersionCode;
        String str = this.firebaseToken;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        result = (result * 31 + this.sims.hashCode()) * 31;
        Float f = this.battery;
        result = ((result + (f == null ? 0 : f.hashCode())) * 31) + (this.isCharging ? 1231 : 1237);
        str = this.logs;
        return result * 31 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Device)) return false;
        final Device device = (Device) obj;
        // Fields are compared in declaration order, and the first difference returns false.
        if (!Intrinsics.areEqual(this.model, device.model)) return false;
        if (!Intrinsics.areEqual(this.androidVersion, device.androidVersion)) return false;
        if (this.sdkVersion != device.sdkVersion) return false;
        if (!Intrinsics.areEqual(this.appVersion, device.appVersion)) return false;
        if (this.appVersionCode != device.appVersionCode) return false;
        if (!Intrinsics.areEqual(this.firebaseToken, device.firebaseToken)) return false;
        if (!Intrinsics.areEqual(this.sims, device.sims)) return false;
        if (!Intrinsics.areEqual(this.battery, device.battery)) return false;
        if (this.isCharging != device.isCharging) return false;
        if (!Intrinsics.areEqual(this.logs, device.logs)) return false;
        return true;
    }

    @Override
    public final String toString() {
        // The result includes firebaseToken and logs as plain text.
        return "Device(model=" +
                this.model +
                ", androidVersion=" +
                this.androidVersion +
                ", sdkVersion=" +
                this.sdkVersion +
                ", appVersion=" +
                this.appVersion +
                ", appVersionCode=" +
                this.appVersionCode +
                ", firebaseToken=" +
                this.firebaseToken +
                ", sims=" +
                this.sims +
                ", battery=" +
                this.battery +
                ", isCharging=" + this.isCharging + ", logs=" + this.logs + ")";
    }
}
