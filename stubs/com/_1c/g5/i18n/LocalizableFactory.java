/*
 * Stand-in for the outside localized-messages library, which no package registry serves.
 * It knows no translations: every message is its @DefaultString text.
 */
package com._1c.g5.i18n;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;

/**
 * Creates implementations of {@link Localizable} interfaces.
 */
public final class LocalizableFactory
{
	/**
	 * @param type interface with {@link DefaultString} on each of its methods
	 * @return proxy whose methods return their {@link DefaultString} pattern formatted with the call's arguments
	 */
	public static <T> T create(Class<T> type)
	{
		Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
			DefaultString pattern = method.getAnnotation(DefaultString.class);
			if (pattern == null)
			{
				throw new UnsupportedOperationException(method + " has no @DefaultString");
			}
			return MessageFormat.format(pattern.value(), args == null ? new Object[0] : args);
		});
		return type.cast(proxy);
	}

	private LocalizableFactory()
	{
	}
}
