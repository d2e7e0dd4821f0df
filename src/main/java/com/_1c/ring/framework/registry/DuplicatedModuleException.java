/*
 * Command registry error carrying the ModuleId that already exists. The constructor rejects a null
 * id, and toString reports only the id.
 */
package com._1c.ring.framework.registry;

import com.google.common.base.Preconditions;

/**
 * Module already exists.
 */
public class DuplicatedModuleException extends CommandRegistryException
{
	private final ModuleId moduleId;

	public DuplicatedModuleException(String message, ModuleId moduleId)
	{
		super(message);

		Preconditions.checkArgument(moduleId != null, "moduleId must not be null");

		this.moduleId = moduleId;
	}

	public ModuleId getModuleId()
	{
		return moduleId;
	}

	@Override
	public String toString()
	{
		return "DuplicatedModuleException{" +
				"moduleId=" + moduleId +
				'}';
	}
}
