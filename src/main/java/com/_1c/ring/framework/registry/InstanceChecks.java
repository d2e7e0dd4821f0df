/*
 * Validates component instance names and root directories, throwing InvalidInstanceNameException
 * or InvalidInstanceRootException with messages from the nested localizable interface. Instance
 * calls checkInstanceName before a checkInstanceRoot overload, so a bad name is reported before a
 * bad root. The String overload turns a null or empty root into an invalid-root exception. The
 * Path overload treats a null root as a caller error.
 */
package com._1c.ring.framework.registry;

import com._1c.g5.i18n.DefaultString;
import com._1c.g5.i18n.Localizable;
import com._1c.g5.i18n.LocalizableFactory;
import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Check-ups:
 * <ul>
 *     <li>Instance name - must not be empty, must not contain forbidden characters (/|\()[]{}<>`~!#$%^&*':;) or whitespaces
 *     <li>Instance Path - absolute path to component root folder
 * </ul>
 */
public final class InstanceChecks
{
	@SuppressWarnings("SpellCheckingInspection")
	private static final String FORBIDDEN_CHARS = "/|\\()[]{}<>`~!#$%^&*':;";

	public static void checkInstanceName(String instanceName) throws InvalidInstanceNameException
	{
		if (Strings.isNullOrEmpty(instanceName))
		{
			throw new InvalidInstanceNameException(IMessagesList.Messages.instanceNameIsEmpty());
		}

		// Forbidden characters are checked before whitespace, so "a b/c" is reported as containing
		// a special character.
		if (CharMatcher.anyOf(FORBIDDEN_CHARS).countIn(instanceName) > 0)
		{
			throw new InvalidInstanceNameException(IMessagesList.Messages.instanceNameContainsInvalidChar(instanceName));
		}

		// Guava's WHITESPACE matcher covers more than the ASCII space, so tabs and line breaks are
		// rejected too.
		if (CharMatcher.WHITESPACE.countIn(instanceName) > 0)
		{
			throw new InvalidInstanceNameException(IMessagesList.Messages.instanceNameContainsWhitespace(instanceName));
		}
	}

	public static void checkInstanceRoot(String instanceName, String instanceRoot) throws InvalidInstanceRootException
	{
		// A missing name here is a caller error, so it throws IllegalArgumentException rather than
		// an invalid-root exception.
		Preconditions.checkArgument(!Strings.isNullOrEmpty(instanceName), "instanceName must not be null or empty");

		if (Strings.isNullOrEmpty(instanceRoot))
		{
			String message = IMessagesList.Messages.invalidInstanceRoot(instanceName, instanceRoot);
			throw new InvalidInstanceRootException(message, instanceName, instanceRoot);
		}

		final Path root = Paths.get(instanceRoot);
		// Absoluteness follows the default file system, so "/opt/x" passes on Unix but not on
		// Windows, where a drive root is needed; a relative root such as "inst/root" fails
		// everywhere.
		if (!root.isAbsolute())
		{
			String message = IMessagesList.Messages.invalidInstanceRoot(instanceName, instanceRoot);
			throw new InvalidInstanceRootException(message, instanceName, instanceRoot);
		}
	}

	public static void checkInstanceRoot(String instanceName, Path instanceRoot)
			throws InvalidInstanceRootException
	{
		Preconditions.checkArgument(!Strings.isNullOrEmpty(instanceName), "instanceName must not be null or empty");
		Preconditions.checkArgument(instanceRoot != null, "instanceRoot must not be null");

		if (!instanceRoot.isAbsolute())
		{
			String message = IMessagesList.Messages.invalidInstanceRoot(instanceName, instanceRoot.toString());
			throw new InvalidInstanceRootException(message, instanceName, instanceRoot.toString());
		}
	}

	private InstanceChecks()
	{
	}

	@Localizable
	interface IMessagesList
	{
		IMessagesList Messages = LocalizableFactory.create(IMessagesList.class);

		@DefaultString("Component instance name must not be empty.")
		String instanceNameIsEmpty();

		@DefaultString("Invalid component instance name: \"{0}\". An instance name cannot contain special characters.")
		String instanceNameContainsInvalidChar(String instanceName);

		@DefaultString("Invalid component instance name: \"{0}\". An instance name cannot contain whitespaces.")
		String instanceNameContainsWhitespace(String instanceName);

		@DefaultString("Invalid component instance directory {1} for instance \"{0}\".")
		String invalidInstanceRoot(String instanceName, String instanceRoot);
	}
}
