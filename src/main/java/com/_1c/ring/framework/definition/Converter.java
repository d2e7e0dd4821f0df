package com._1c.ring.framework.definition;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.annotation.Nonnull;

/**
 * Annotation indicates which converter should be used for converting string to object.
 *
 * <p>Sample of usage (that indicates usage of UUID converter):
 * <pre>{@code
 *      @Converter(UUIDConverter.class)
 *      private UUID uuid;
 * }</pre>
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Converter {
    /** @return current converter. */
    @Nonnull
    Class<? extends IParameterConverter<?>> value();
}
