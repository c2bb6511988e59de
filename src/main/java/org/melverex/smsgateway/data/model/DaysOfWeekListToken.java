package org.melverex.smsgateway.data.model;

import java.util.List;

/**
 * Its type argument must match the element type that DaysOfWeekConverter writes.
 */
public final class DaysOfWeekListToken extends rb.a_2<List<? extends Integer>> {
    // Captures the List<? extends Integer> type for Gson deserialization
}
