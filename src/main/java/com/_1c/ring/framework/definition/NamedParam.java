package com._1c.ring.framework.definition;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specifies that the field corresponds to a named parameter of a script-call. Should be used with
 * {@link ComponentConstants.Params#PARAM_PREFIX} always, but for the "--" prefix it is just {@link #name} value.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NamedParam
{
	/**
	 * The name of the parameter. This is mandatory element which cannot be derived from the field name.
	 */
	String name();

	/**
	 * Whether this parameter is required.
	 */
	boolean required() default false;

	/**
	 * Whether this parameter is hidden from help. Has default value {@code false}.
	 */
	boolean hidden() default false;
}
