/*
 * Attaches one name/value pair to a field and keeps it at runtime for reflection. When a field has
 * several pairs, the compiler wraps them in ConverterPropertiesBag.
 */
package com._1c.ring.framework.definition;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.annotation.Nonnull;

@Documented
@Repeatable(ConverterPropertiesBag.class)
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface ConverterProperty
{
	@Nonnull
	String name();

	@Nonnull
	String value();
}
