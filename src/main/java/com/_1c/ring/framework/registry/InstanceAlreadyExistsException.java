package com._1c.ring.framework.registry;

/**
 * Error when an instance with such name already exists in the repository.
 */
public final class InstanceAlreadyExistsException extends InstanceRegistryException
{
	/**
	 * Thrown when the registry already holds an instance of that name.
	 */
	public InstanceAlreadyExistsException(String message)
	{
		super(message);
	}
}
