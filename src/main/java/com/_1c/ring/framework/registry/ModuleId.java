/*
 * Immutable value identifying a module by name, version and architecture, all required at
 * construction. equals and hashCode combine all three fields, so the same name and version under
 * two architectures are different ids.
 */
package com._1c.ring.framework.registry;

import com._1c.chassis.gears.env.Architecture;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Id of a module (module is a jar with implemented commands for some component).
 */
public final class ModuleId
{
	private final String name;
	private final Version version;
	private final Architecture architecture;

	public ModuleId(String name, Version version, Architecture architecture)
	{
		Preconditions.checkArgument(!Strings.isNullOrEmpty(name), "name must not be null");
		Preconditions.checkArgument(version != null, "version must not be null");
		Preconditions.checkArgument(architecture != null, "architecture must not be null");

		this.name = name;
		this.version = version;
		this.architecture = architecture;
	}

	@Nonnull
	public String getName()
	{
		return name;
	}

	@Nonnull
	public Version getVersion()
	{
		return version;
	}

	@Nonnull
	public Architecture getArchitecture()
	{
		return architecture;
	}

	@Override
	public String toString()
	{
		return name + "@" + version + ":" + architecture;
	}

	@Override
	public boolean equals(@Nullable Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		ModuleId moduleId = (ModuleId)o;
		// Architecture is compared with == while name and version use equals, so equal ids need
		// the very same architecture instance.
		return Objects.equals(name, moduleId.name) &&
				Objects.equals(version, moduleId.version) &&
				architecture == moduleId.architecture;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(name, version, architecture);
	}

}
