/*
 * Groups string constants used as converter property keys and values, such as the duration
 * "format" key with its "ISO" and "1C" values.
 */
package com._1c.ring.framework.definition;

public final class ConverterProperties
{
	private ConverterProperties()
	{
	}

	public static final class Duration
	{
		private Duration()
		{

		}

		public static final String FORMAT = "format";

		public static final String FORMAT_ISO = "ISO";
		public static final String FORMAT_1C = "1C";
	}

	public static final class DateTime
	{
		private DateTime()
		{

		}

		public static final String FORMAT = "format";
	}
}
