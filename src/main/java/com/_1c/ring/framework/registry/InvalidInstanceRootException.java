package com._1c.ring.framework.registry;

import javax.annotation.Nullable;

/**
 * An invalid root directory of a program instance.
 */
public final class InvalidInstanceRootException extends IllegalArgumentException
{
	private final String instanceName;
	private final String instanceRoot;

	/**
	 * Unchecked like {@link InvalidInstanceNameException}; keeps the instance name and the rejected root.
	 */
	public InvalidInstanceRootException(String message, String instanceName, @Nullable String instanceRoot)
	{
		super(message);

		this.instanceName = instanceName;
		// Kept as passed, null included; InstanceTest reads back a relative "data/main" unchanged.
		this.instanceRoot = instanceRoot;
	}

	public String getInstanceName()
	{
		return instanceName;
	}

	@Nullable
	public String getInstanceRoot()
	{
		return instanceRoot;
	}
}
