/*
 * Stand-in for the outside localized-messages library, which no package registry serves.
 */
package com._1c.g5.i18n;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The message pattern of a {@link Localizable} method, in {@link java.text.MessageFormat} syntax.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DefaultString
{
	String value();
}
