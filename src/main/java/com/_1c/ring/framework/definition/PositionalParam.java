package com._1c.ring.framework.definition;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.annotation.Nonnull;

/**
 * Specifies that the field corresponds to a positional parameter of a script-call. Should be used with field of
 * {@link Parameters.PositionalParam} type.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PositionalParam
{
	/**
	 * @return zero-based order of a positional parameter.
	 */
	int order();

	/**
	 * @return alias of a positional parameter for help.
	 */
	@Nonnull
	String helpAlias();
}
