/*
 * Stand-in for the outside environment library, which no package registry serves.
 */
package com._1c.chassis.gears.env;

import javax.annotation.Nullable;

/**
 * Processor architecture of a module; {@link #toString()} gives its name.
 */
public enum Architecture
{
	x86, x86_64;

	/**
	 * @param name architecture name, such as "x86_64"
	 * @return the architecture of that name or {@code null} for any other text
	 */
	@Nullable
	public static Architecture findByName(String name)
	{
		for (Architecture architecture : values())
		{
			if (architecture.name().equals(name))
			{
				return architecture;
			}
		}
		return null;
	}
}
