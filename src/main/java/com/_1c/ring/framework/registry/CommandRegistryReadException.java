package com._1c.ring.framework.registry;

/**
 * Error during reading of the config file to work with command registry.
 */
public final class CommandRegistryReadException extends CommandRegistryException
{
	/**
	 * Thrown when the registry config cannot be read.
	 */
	public CommandRegistryReadException(String message)
	{
		super(message);
	}
}
