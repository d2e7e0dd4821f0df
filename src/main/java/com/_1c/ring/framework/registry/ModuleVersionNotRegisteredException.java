package com._1c.ring.framework.registry;

/**
 * Исключение: версия модуля не зарегистрирована.
 */
public final class ModuleVersionNotRegisteredException extends ModuleLookupException
{
	/**
	 * Создает экземпляр исключения с передачей сообщения
	 * @param message сообщение
	 */
	public ModuleVersionNotRegisteredException(String message)
	{
		// Signals that a module was found but the requested version was not registered.
		super(message);
	}
}
