package com._1c.ring.framework.registry;

import java.net.URI;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Registry of modules with commands.
 */
public interface ICommandRegistry
{

	/**
	 * @return All module ids in this registry.
	 */
	@Nonnull
	Set<ModuleId> getModules();

	/**
	 * Finds a module id for the query.
	 *
	 * @param query query
	 * @return Module id that exactly matches the query.
	 * @throws ModuleNotRegisteredException    when the module with the name and version is not known to this registry.
	 * @throws ModuleArchitectureRequiredException when the module with the name and version is known to this registry but
	 *                                         architecture is not specified and there are multiple architectures for this module.
	 * @throws ModuleArchitectureNotRegisteredException         when the module with the name and version is known to registry but the architecture is not.
	 */
	@Nonnull
	ModuleId findModule(ModuleQuery query);

	/**
	 * Returns the source of the module.
	 *
	 * @param module module
	 * @return URI of the module source.
	 * @throws ModuleNotRegisteredException when module is not registered in this registry.
	 */
	@Nonnull
	URI getModuleSource(ModuleId module);
}
