package com._1c.ring.framework.registry;

/**
 * Query to found a module is invalid.
 */
public final class InvalidModuleQueryException extends IllegalArgumentException
{
	/**
	 * Unchecked, like other invalid-argument errors.
	 */
	public InvalidModuleQueryException(String message)
	{
		super(message);
	}

	public InvalidModuleQueryException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
