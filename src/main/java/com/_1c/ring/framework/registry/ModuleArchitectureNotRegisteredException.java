package com._1c.ring.framework.registry;

/**
 * A module with given architecture is not registered in the registry.
 */
public final class ModuleArchitectureNotRegisteredException extends ModuleLookupException
{
	/**
	 * The name and version are known, but the requested architecture is not.
	 */
	public ModuleArchitectureNotRegisteredException(String message)
	{
		super(message);
	}
}
