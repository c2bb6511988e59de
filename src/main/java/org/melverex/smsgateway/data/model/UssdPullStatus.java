package org.melverex.smsgateway.data.model;

/**
 * The state of a USSD pull. Stored by ordinal through UssdPullStatusConverter, so new constants go
 * at the end; sent and received as JSON by name.
 */
public enum UssdPullStatus {
    Queued, Completed, Failed;

    public static final rd.b<UssdPullStatus> $ENTRIES = new rd.b<>(values());
}
