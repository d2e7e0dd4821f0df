/*
 * Turns a raw parameter string into a typed value, guided by a property map; unless overridden,
 * getSupportedProperties reports no properties.
 */
package com._1c.ring.framework.definition;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

/**
 * @param <T> The type of conversion result
 */
@ThreadSafe
public interface IParameterConverter<T>
{
	@Nonnull
	T convert(String value, Map<String, String> properties) throws ConverterException;

	@Nonnull
	default Set<String> getSupportedProperties()
	{
		return Collections.emptySet();
	}
}
