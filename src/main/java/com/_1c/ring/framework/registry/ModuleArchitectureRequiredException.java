package com._1c.ring.framework.registry;

/**
 * A module architecture is not specified but required.
 */
public final class ModuleArchitectureRequiredException extends ModuleLookupException
{
	/**
	 * Thrown when several architectures match and none was given.
	 */
	public ModuleArchitectureRequiredException(String message)
	{
		super(message);
	}
}
