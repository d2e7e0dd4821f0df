package com._1c.ring.framework.registry;

/**
 * Error in the format of a JSON file with a component repository.
 *
 * @see InstanceRegistryStore
 */
public final class InstanceRegistryFormatException extends InstanceRegistryException
{
	/**
	 * Thrown when the registry file content is malformed.
	 */
	public InstanceRegistryFormatException(String message)
	{
		super(message);
	}
}
