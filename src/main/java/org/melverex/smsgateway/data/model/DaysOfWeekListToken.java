package org.melverex.smsgateway.data.model;

import java.util.List;

/**
 * Its type argument must match the element type that DaysOfWeekConverter writes.
 */
public final class DaysOfWeekListToken extends com.google.gson.reflect.TypeToken<List<? extends Integer>> {
    // Captures the List<? extends Integer> type for Gson deserialization
}
