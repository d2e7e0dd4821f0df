package com._1c.ring.framework.registry;

/**
 * Module was not found in the registry.
 */
public final class ModuleNotRegisteredException extends ModuleLookupException
{

	/**
	 * Thrown when no module with the name and version is known.
	 */
	public ModuleNotRegisteredException(String message)
	{
		super(message);
	}
}
