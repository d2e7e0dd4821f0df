package com._1c.ring.framework.registry;

/**
 * Исключение, генерируемое в случае некорректного представления версии.
 */
public final class VersionFormatException extends IllegalArgumentException
{
	/**
	 * Создает исключения с заданным описанием.
	 *
	 * @param message описание
	 */
	public VersionFormatException(String message)
	{
		// Unchecked, so callers of Version.valueOf must catch it explicitly, as fromString does.
		super(message);
	}
}
