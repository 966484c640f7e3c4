// Stand-in for the host platform's persistence API: marks a field holding related stored entities.
package com.pb.spectrum.api.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Relationship {

    enum Lifecycle { LINKED, EMBEDDED }

    String type() default "";

    Lifecycle lifecycle() default Lifecycle.LINKED;
}
