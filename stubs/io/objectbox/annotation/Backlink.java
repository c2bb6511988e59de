/* Stand-in for ObjectBox's io.objectbox.annotation.Backlink: a ToMany made of the targets whose ToOne `to` points here. */
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Backlink {
    String to() default "";
}
