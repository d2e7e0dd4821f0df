/*
 * Command registry error that records a default config file name. The constructor rejects a null
 * or empty name with IllegalArgumentException, and toString shows only that name, not the message.
 */
package com._1c.ring.framework.registry;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

/**
 * Error for a case when a config file for Command registry is not found.
 */
public final class CommandRegistryConfigNotFoundException extends CommandRegistryException
{
	private final String defaultFile;

	public CommandRegistryConfigNotFoundException(String message, String defaultFile)
	{
		super(message);

		Preconditions.checkArgument(!Strings.isNullOrEmpty(defaultFile), "defaultFile must not be null or empty");

		this.defaultFile = defaultFile;
	}

	public String getDefaultFile()
	{
		return defaultFile;
	}

	@Override
	public String toString()
	{
		return "CommandRegistryConfigNotFoundException{" +
				"defaultFile='" + defaultFile + '\'' +
				'}';
	}
}
