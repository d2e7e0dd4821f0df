/*
 * Unchecked base of instance registry errors; construction fails with IllegalArgumentException
 * when the message is null.
 */
package com._1c.ring.framework.registry;

import com.google.common.base.Preconditions;

public abstract class InstanceRegistryException extends RuntimeException
{
	protected InstanceRegistryException(String message)
	{
		super(message);

		Preconditions.checkArgument(message != null, "message must not be null");
	}
}
