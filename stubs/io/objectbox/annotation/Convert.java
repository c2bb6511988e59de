/* Stand-in for ObjectBox's io.objectbox.annotation.Convert: the field is stored as its converter's database value. */
package io.objectbox.annotation;

import io.objectbox.converter.PropertyConverter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Convert {
    Class<? extends PropertyConverter> converter();

    Class<?> dbType();
}
