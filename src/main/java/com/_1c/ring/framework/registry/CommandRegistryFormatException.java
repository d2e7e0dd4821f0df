package com._1c.ring.framework.registry;

/**
 * Error in the format of the config file for the command registry.
 */
public final class CommandRegistryFormatException extends CommandRegistryException
{
	/**
	 * Thrown when the registry config is malformed.
	 */
	public CommandRegistryFormatException(String message)
	{
		super(message);
	}
}
