package com._1c.ring.framework.registry;

/**
 * Reading component instances from a JSON file with a repository.
 *
 * @see InstanceRegistryStore
 */
public final class InstanceRegistryReadException extends InstanceRegistryException
{
	/**
	 * Thrown when the registry file cannot be read.
	 */
	public InstanceRegistryReadException(String message)
	{
		super(message);
	}
}
