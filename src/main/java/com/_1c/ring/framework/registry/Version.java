package com._1c.ring.framework.registry;

import com._1c.g5.i18n.DefaultString;
import com._1c.g5.i18n.Localizable;
import com._1c.g5.i18n.LocalizableFactory;
import com.google.common.base.Joiner;
import com.google.common.primitives.Ints;

import java.util.Arrays;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Version of a module: whole numbers separated by dots, such as {@code 8.3.18.1208}.
 */
@Immutable
public final class Version
{
	/**
	 * Needs at least one number, with no signs and no empty, leading or trailing parts. Leading
	 * zeros pass, so "1.01" parses as 1.1 and prints "1.1".
	 */
	private static final Pattern FORMAT = Pattern.compile("\\d+(\\.\\d+)*");

	private final int[] numbers;

	/**
	 * Parses the text of a version.
	 *
	 * @param s text of the version, such as {@code 2021.3.4}
	 *
	 * @return the version
	 *
	 * @throws VersionFormatException if the text is not whole numbers separated by dots
	 */
	@Nonnull
	public static Version valueOf(String s) throws VersionFormatException
	{
		if (!FORMAT.matcher(s).matches())
		{
			throw new VersionFormatException(IMessagesList.Messages.invalidVersion(s));
		}
		// The pattern rules out empty parts, so every split part holds digits.
		String[] parts = s.split("\\.");
		int[] numbers = new int[parts.length];
		for (int i = 0; i < parts.length; i++)
		{
			// The pattern admits digits only, so a part fails to parse only when it is too large.
			Integer number = Ints.tryParse(parts[i]);
			if (number == null)
			{
				throw new VersionFormatException(IMessagesList.Messages.invalidVersion(s));
			}
			numbers[i] = number;
		}
		return new Version(numbers);
	}

	private Version(int[] numbers)
	{
		this.numbers = numbers;
	}

	@Override
	public String toString()
	{
		return Joiner.on('.').join(Ints.asList(numbers));
	}

	@Override
	public boolean equals(@Nullable Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		// Trailing zeros count: 2.1 and 2.1.0 are different versions.
		return Arrays.equals(numbers, ((Version)o).numbers);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(numbers);
	}

	@Localizable
	interface IMessagesList
	{
		IMessagesList Messages = LocalizableFactory.create(IMessagesList.class);

		@DefaultString("Invalid version: \"{0}\". A version consists of whole numbers separated by dots.")
		String invalidVersion(String version);
	}
}
