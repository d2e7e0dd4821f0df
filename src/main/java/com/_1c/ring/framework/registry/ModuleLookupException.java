package com._1c.ring.framework.registry;

/**
 * Base class for exceptions related to module lookup during query execution.
 */
public abstract class ModuleLookupException extends CommandRegistryException
{
	/**
	 * Common base for failures of findModule, so callers can catch every lookup failure at once.
	 */
	protected ModuleLookupException(String message)
	{
		super(message);
	}
}
