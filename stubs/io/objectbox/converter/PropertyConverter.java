/* Stand-in for ObjectBox's io.objectbox.converter.PropertyConverter. */
package io.objectbox.converter;

public interface PropertyConverter<P, D> {
    P convertToEntityProperty(D databaseValue);

    D convertToDatabaseValue(P entityProperty);
}
