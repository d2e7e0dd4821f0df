package com._1c.ring.framework.definition;

import java.util.List;
import java.util.SortedMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Common view of modules and subsystems: both hold commands and child subsystems keyed by
 * lower-case names.
 */
public interface ICommandsContainer
{
	/**
	 * @return immutable sorted map of all commands in this container by instance id (name of the command in lower case)
	 * with commands themselves.
	 */
	@Nonnull
	SortedMap<String, Class<? extends ICommand<?>>> getCommands();

	/**
	 * Returns command instance by instance id (command parameter name).
	 *
	 * @param commandName instance id from the command registry, not the base name of command. For example, for a command
	 *                    that should be called with "status" parameter we will pass "status" string.
	 * @return {@code null} if no command with this name in this subsystem.
	 */
	@Nullable
	Class<? extends ICommand<?>> getCommand(String commandName);

	/**
	 * @apiNote Instead of using this method it is recommended to use {@link CommandSettingsHelper}.
	 */
	@Nullable
	CommandSettings getCommandSettings(String commandName);

	/**
	 * @return immutable sorted map of direct children subsystems of this subsystem by their names in lower case.
	 * @apiNote Instead of using this method it is recommended to use {@link IParentSubsystem#getVisibleSubsystems()} or
	 * ({@link IParentSubsystem#getHiddenSubsystems()}.
	 */
	@Nonnull
	SortedMap<String, ISubsystem> getSubsystems();

	/**
	 * Returns subsystem by its name in lower case.
	 *
	 * @return {@code null} if this subsystem has no subsystem with given name.
	 * @apiNote Use {@link ComponentDefinitionHelper#getSubsystem(String...)} if you need to get subsystem by qualified name
	 * or {@link ComponentDefinitionHelper#getSubsystems(String...)} if you need to get one of subsystems by name, but
	 * not child of traversal subsystem or of module.
	 */
	@Nullable
	ISubsystem getSubsystem(String name);

	/**
	 * Returns subsystem by its full name or its part in lower case.
	 * See discussion of {@code names} param in {@link ComponentDefinitionHelper#getSubsystem(String...)}.
	 *
	 * @param names parts of full path to subsystem in lowercase.
	 * @apiNote Use {@link ComponentDefinitionHelper#getSubsystem(String...)} instead of this method.
	 */
	@Nullable
	ISubsystem getSubsystem(String... names);

	/**
	 * Returns subsystem by its full name or its part in lower case.
	 * See discussion of {@code names} param in {@link ComponentDefinitionHelper#getSubsystem(List)}.
	 *
	 * @param names name of subsystem in lowercase or parts of full path to subsystem in lowercase.
	 * @apiNote Use {@link ComponentDefinitionHelper#getSubsystem(List)} instead of this method.
	 */
	@Nullable
	ISubsystem getSubsystem(List<String> names);

	/**
	 * @return {@code true} if there was some errors during commands processing.
	 */
	boolean isIncomplete();
}
