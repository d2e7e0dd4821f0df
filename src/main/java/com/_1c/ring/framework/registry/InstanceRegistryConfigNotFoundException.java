/*
 * Instance registry error recording a default config file name. The constructor rejects a null or
 * empty name, and toString reports only that name.
 */
package com._1c.ring.framework.registry;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

public final class InstanceRegistryConfigNotFoundException extends InstanceRegistryException
{
	private final String defaultFile;

	public InstanceRegistryConfigNotFoundException(String message, String defaultFile)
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
		return "InstanceRegistryConfigNotFoundException{" +
				"defaultFile='" + defaultFile + '\'' +
				'}';
	}
}
