/*
 * A commands container for a module that also says whether it is an application module, with
 * nullable application type, name and descriptions.
 */
package com._1c.ring.framework.definition;

import javax.annotation.Nullable;

/**
 * Module of the {@code RING} component.
 */
public interface IModule extends ICommandsContainer
{
	boolean isApplicationModule();

	@Nullable
	String getApplicationType();

	@Nullable
	String getApplicationName();

	@Nullable
	String getShortDescription();

	@Nullable
	String getDetailedDescription();
}
