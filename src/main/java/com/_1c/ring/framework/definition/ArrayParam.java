package com._1c.ring.framework.definition;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.annotation.Nonnull;

/**
 * Annotation marks array parameters.
 *
 * <p>Field of command context class that can be converted from string list is marked with this annotation.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ArrayParam {
    /** @return is the parameter is required. */
    boolean required() default false;

    /**
     * @return localized alias for help subsystem.
     */
    @Nonnull
    String helpAlias();
}
