package com._1c.ring.framework.registry;

/**
 * Error when working with a JSON file with a component repository.
 *
 * @see InstanceRegistryStore
 */
public class InstanceRegistryStoreException extends InstanceRegistryException
{
	/**
	 * Base for errors in storing the registry file, e.g. a failed write.
	 */
	public InstanceRegistryStoreException(String message)
	{
		super(message);
	}
}
