package com._1c.ring.framework.definition;

import javax.annotation.Nullable;

public interface ISubsystemHelp
{
	/**
	 * Shared instance for subsystems with no help; it always reports a null description.
	 */
	ISubsystemHelp EMPTY = new ISubsystemHelp()
	{
		@Nullable
		@Override
		public String getIdParamDescription()
		{
			return null;
		}
	};

	/**
	 * @return Description or null if this subsystem doesn't have defined a parameter description.
	 */
	@Nullable
	String getIdParamDescription();
}
