/*
 * Immutable record of one component instance: its component type, instance name and absolute root
 * directory. Both constructors validate through InstanceChecks before storing anything. They also
 * lower-case the name, so names that differ only in case give equal instances. equals and hashCode
 * use all three fields.
 */
package com._1c.ring.framework.registry;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Instance of a component.
 */
public final class Instance
{
	private final String component;
	private final String name;
	private final Path root;

	public Instance(String component, String name, String root)
	{
		Preconditions.checkArgument(!Strings.isNullOrEmpty(component), "component must not be null or empty");
		InstanceChecks.checkInstanceName(name);
		InstanceChecks.checkInstanceRoot(name, root);

		this.component = component;
		// The no-argument toLowerCase uses the default locale; for example, "MyInst" is stored as
		// "myinst".
		this.name = name.toLowerCase();
		// The string is converted only after checkInstanceRoot has accepted it as non-empty and
		// absolute.
		this.root = Paths.get(root);
	}

	public Instance(String component, String name, Path root)
	{
		Preconditions.checkArgument(!Strings.isNullOrEmpty(component), "component must not be null or empty");
		InstanceChecks.checkInstanceName(name);
		InstanceChecks.checkInstanceRoot(name, root);

		this.component = component;
		this.name = name.toLowerCase();
		this.root = root;
	}

	@Nonnull
	public String getComponent()
	{
		return component;
	}

	@Nonnull
	public String getName()
	{
		return name;
	}

	@Nonnull
	public Path getRoot()
	{
		return root;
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
		Instance instance = (Instance)o;
		return Objects.equals(component, instance.component) &&
				Objects.equals(name, instance.name) &&
				Objects.equals(root, instance.root);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(component, name, root);
	}
}
