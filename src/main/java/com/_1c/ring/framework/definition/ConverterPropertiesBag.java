/*
 * Container annotation that lets ConverterProperty repeat on one field; the compiler gathers the
 * repeated entries into value(), which is readable at runtime.
 */
package com._1c.ring.framework.definition;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.annotation.Nonnull;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface ConverterPropertiesBag
{
	@Nonnull
	ConverterProperty[] value();
}
