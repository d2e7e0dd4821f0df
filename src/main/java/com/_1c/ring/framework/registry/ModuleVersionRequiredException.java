package com._1c.ring.framework.registry;

/**
 * Исключение: требуется версия модуля.
 */
public final class ModuleVersionRequiredException extends ModuleLookupException
{
	/**
	 * Создает экземпляр исключения с передачей сообщения
	 * @param message сообщение
	 */
	public ModuleVersionRequiredException(String message)
	{
		// Signals that a lookup needs an explicit version to choose among candidates.
		super(message);
	}
}
