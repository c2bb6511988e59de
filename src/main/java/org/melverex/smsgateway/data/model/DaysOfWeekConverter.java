/*
 * Stores a list of integers as JSON text through a new Gson instance, reading it back with
 * DaysOfWeekListToken; null maps to null both ways.
 */
package org.melverex.smsgateway.data.model;

import io.objectbox.converter.PropertyConverter;

import java.util.List;

public final class DaysOfWeekConverter implements PropertyConverter<List<Integer>, String> {

    public static final int $stable = 0;

    @Override
    public String convertToDatabaseValue(final List<Integer> list) {
        if (list != null) {
            return new com.google.gson.Gson().toJson(list);
        }
        return null;
    }

    @Override
    public List<Integer> convertToEntityProperty(final String databaseValue) {
        if (databaseValue != null) {
            // Without the token, Gson would not know the element type and would produce Doubles
            // instead of Integers.
            return (List) new com.google.gson.Gson().fromJson(databaseValue, new DaysOfWeekListToken());
        }
        return null;
    }
}
