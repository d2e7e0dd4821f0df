package com._1c.ring.framework.definition;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Command for execution in the {@code RING} component.
 *
 * @param <T> type of execution result
 */
@NotThreadSafe
public interface ICommand<T>
{

	/**
	 * Executes the command.
	 *
	 * @return execution result or absent {@code Optional} if any result is not expected from this command
	 * @throws RuntimeException for any program error
	 */
	@Nonnull
	Optional<T> execute() throws CommandFailedException;

	/**
	 * @return command's short description of what it does, or {@code null} if no such description is available.
	 */
	@Nullable
	String getDescription();

	/**
	 * @param parameterName parameter name without "--" prefix
	 * @return parameter's short description or {@code null} if no such description is available.
	 */
	@Nullable
	String getParameterDescription(String parameterName);
}
