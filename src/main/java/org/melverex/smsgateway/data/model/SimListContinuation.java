/*
 * Holds the values a paused getSims call needs and re-enters that call when a result arrives.
 */
package org.melverex.smsgateway.data.model;

import android.content.Context;
import android.telephony.SubscriptionManager;

import java.util.List;

import qd.c_2;

// Suspended state of DeviceInfoCollector.getSims.
public final class SimListContinuation extends c_2 {
    public int stepIndex;
    public Object lastResult;
    public int labelBits;
    public Context appContext;
    public List simCards;
    public SubscriptionManager subscriptionManager;
    public Sim sim;
    public Sim otherSim;
    public int index;
    public final DeviceInfoCollector collector;

    public SimListContinuation(DeviceInfoCollector collector, c_2 completion) {
        super(completion);
        this.collector = collector;
    }

    /**
     * Saves the arriving result, sets the sign bit of labelBits, then calls getSims with null and
     * this object, so the resumed call works from the fields saved here rather than from a fresh
     * argument.
     */
    @Override
    public final Object w(Object result) {
        this.lastResult = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.collector.getSims(null, this);
    }
}
