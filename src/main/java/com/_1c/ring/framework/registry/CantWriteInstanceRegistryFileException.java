/*
 * Store failure that keeps the file that could not be written. The file is checked after the super
 * call, so a null file fails with IllegalArgumentException.
 */
package com._1c.ring.framework.registry;

import com.google.common.base.Preconditions;

import java.nio.file.Path;

/**
 * Error during write of a JSON file with a component repository.
 */
public final class CantWriteInstanceRegistryFileException extends InstanceRegistryStoreException
{
	private final Path file;

	public CantWriteInstanceRegistryFileException(String message, Path file)
	{
		super(message);

		Preconditions.checkArgument(file != null, "file must not be null");

		this.file = file;
	}

	public Path getFile()
	{
		return file;
	}

	@Override
	public String toString()
	{
		return "CantWriteInstanceRegistryFileException{" +
				"file=" + file +
				'}';
	}
}
