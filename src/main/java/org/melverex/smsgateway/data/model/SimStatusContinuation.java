/*
 * Holds the values a paused getStatus call needs, among them a retry count and a slot index, and
 * re-enters getStatus when a result arrives.
 */
package org.melverex.smsgateway.data.model;

import android.content.Context;

import qd.c_2;
import yd.w_2;

// Suspended state of DeviceInfoCollector.getStatus.
public final class SimStatusContinuation extends c_2 {
    public int retryCount;
    public int slotIndex;
    public int stepIndex;
    public Object lastResult;
    public int labelBits;
    public Context appContext;
    public w_2 ref;
    public Float floatValue;
    public String firstString;
    public String secondString;
    public String thirdString;
    public final DeviceInfoCollector collector;

    public SimStatusContinuation(DeviceInfoCollector collector, c_2 completion) {
        super(completion);
        this.collector = collector;
    }

    /**
     * Same resume steps as SimListContinuation: store the result, set bit 31 of labelBits through
     * Integer.MIN_VALUE, then call getStatus with null and this object.
     */
    @Override
    public final Object w(Object result) {
        this.lastResult = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.collector.getStatus(null, this);
    }
}
