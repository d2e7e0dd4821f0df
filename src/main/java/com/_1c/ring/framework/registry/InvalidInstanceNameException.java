package com._1c.ring.framework.registry;

/**
 * An invalid name of a program instance.
 */
public final class InvalidInstanceNameException extends IllegalArgumentException
{
	/**
	 * An IllegalArgumentException, so it is unchecked and also caught by handlers for invalid
	 * arguments.
	 */
	public InvalidInstanceNameException(String message)
	{
		super(message);
	}

	public InvalidInstanceNameException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
