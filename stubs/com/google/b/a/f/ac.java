package com.google.b.a.f;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for the API client library's key annotation: the field is a JSON key or request parameter. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ac {

    /** The key's name; empty for the field's own name. */
    String a() default "";
}
