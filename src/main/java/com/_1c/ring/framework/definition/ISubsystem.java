/*
 * A named commands container linked to its parent, with an optional id parameter, hidden and
 * visible-command flags, help, and id-dependent subsystems.
 */
package com._1c.ring.framework.definition;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ISubsystem extends ICommandsContainer
{
	@Nonnull
	String getName();

	@Nullable
	ISubsystem getParent();

	@Nullable
	String getIdParam();

	boolean hasVisibleCommands();

	boolean isHidden();

	@Nonnull
	ISubsystemHelp getHelp();

	@Nonnull
	List<ISubsystem> getIdDependentSystems();
}
