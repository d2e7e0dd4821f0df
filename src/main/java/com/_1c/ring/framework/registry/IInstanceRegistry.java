package com._1c.ring.framework.registry;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Registry for component instances.
 */
public interface IInstanceRegistry
{
	/**
	 * Finds instance in registry by its {@code name}
	 * @param name the instance name. Must be not {@code null} or empty string
	 * @return found instance or null if no instance has been found
	 */
	@Nullable
	Instance findByName(String name);

	/**
	 * Returns all instances
	 * @return all instances
	 */
	@Nonnull
	Collection<Instance> findAll();

	/**
	 * Adds instance {@code i} to registry
	 * @param i the new instance
	 */
	void add(Instance i) throws InstanceAlreadyExistsException;

	/**
	 * Removes instance by its {@code name} from registry
	 * @param name the instance name. Must be not {@code null or empty string}
	 */
	void remove(String name) throws InstanceNotExistException;

	/**
	 * Writes the registry.
	 */
	void write();

	/**
	 * Find instances of component by {@code type}
	 * @param type the type or family of components (Project, DesignerRunner, etc). Must be not {@code null or empty string}
	 * @return all found instances or empty list if no instances has been found
	 */
	@Nonnull
	List<Instance> findByType(String type);
}
