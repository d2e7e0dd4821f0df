package com._1c.ring.framework.registry;

/**
 * Error when deleting a non-existent instance in the repository.
 */
public final class InstanceNotExistException extends InstanceRegistryException
{

	/**
	 * Thrown when the instance to remove is not in the registry.
	 */
	public InstanceNotExistException(String message)
	{
		super(message);
	}
}
