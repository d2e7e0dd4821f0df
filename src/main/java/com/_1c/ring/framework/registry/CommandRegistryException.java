/*
 * Unchecked base of command registry errors; a null message is rejected with
 * IllegalArgumentException.
 */
package com._1c.ring.framework.registry;

import com.google.common.base.Preconditions;

public abstract class CommandRegistryException extends RuntimeException
{
	protected CommandRegistryException(String message)
	{
		super(message);

		Preconditions.checkArgument(message != null, "message must not be null");
	}
}
