/*
 * Command registry error naming two ModuleIds that share one jar file, kept in the order the
 * caller passed them. Both ids must be non-null.
 */
package com._1c.ring.framework.registry;

import com.google.common.base.Preconditions;

/**
 * A module with the same jar file already exists.
 */
public class DuplicatedModuleFileException extends CommandRegistryException
{
	private final ModuleId first;
	private final ModuleId second;

	public DuplicatedModuleFileException(String message, ModuleId first, ModuleId second)
	{
		super(message);

		Preconditions.checkArgument(first != null, "first must not be null");
		Preconditions.checkArgument(second != null, "second must not be null");

		this.first = first;
		this.second = second;
	}

	public ModuleId getFirst()
	{
		return first;
	}

	public ModuleId getSecond()
	{
		return second;
	}

	/**
	 * Prints only the two ids; the constructor's message is still available from getMessage.
	 */
	@Override
	public String toString()
	{
		return "DuplicatedModuleFileException{" +
				"first=" + first +
				", second=" + second +
				'}';
	}
}
