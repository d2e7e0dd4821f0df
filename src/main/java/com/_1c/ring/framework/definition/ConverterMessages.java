/*
 * Supplies localized help text that describes the accepted input formats for byte sizes and
 * durations. Each public static accessor delegates to one proxy, which LocalizableFactory creates
 * from the nested interface. Callers use the static methods and never touch the package-private
 * interface.
 */
package com._1c.ring.framework.definition;

import com._1c.g5.i18n.DefaultString;
import com._1c.g5.i18n.Localizable;
import com._1c.g5.i18n.LocalizableFactory;

import javax.annotation.Nonnull;

public final class ConverterMessages
{
	@Nonnull
	public static String byteSizeFormat()
	{
		return IMessagesList.Messages.byteSizeFormat();
	}

	@Nonnull
	public static String durationFormat()
	{
		return IMessagesList.Messages.durationFormat();
	}

	@Nonnull
	public static String timescaleFormat()
	{
		return IMessagesList.Messages.timescaleFormat();
	}

	private ConverterMessages()
	{
	}

	@Localizable
	interface IMessagesList
	{

		IMessagesList Messages = LocalizableFactory.create(IMessagesList.class);

		@DefaultString("Byte size format: <value><optional space><sizeUnit> where the permissible unit of measurement B, KB, MB, GB, for example: \"1KB\", \"3 GB\".")
		String byteSizeFormat();

		@DefaultString("Duration format: \"<value><optional space><TimeUnit>\", where TimeUnit can be "
				+ "one of the following: "
				+ "for day: d, day, days, "
				+ "for hour: h, hour, hours, "
				+ "for minute: min, minute, minutes, "
				+ "for second: s, sec, second, seconds, "
				+ "for millisecond: ms, millis, millisecond, milliseconds, "
				+ "for microsecond: mcs, micros, microsecond, microseconds, "
				+ "for nanosecond: ns, nanos, nanosecond, nanoseconds. "
				+ "Examples: 2 days, 1h, 10s.")
		String durationFormat();

		/**
		 * timescaleFormat carries the same default text as durationFormat, so editing one does not
		 * change the other.
		 */
		@DefaultString("Duration format: \"<value><optional space><TimeUnit>\", where TimeUnit can be "
				+ "one of the following: "
				+ "for day: d, day, days, "
				+ "for hour: h, hour, hours, "
				+ "for minute: min, minute, minutes, "
				+ "for second: s, sec, second, seconds, "
				+ "for millisecond: ms, millis, millisecond, milliseconds, "
				+ "for microsecond: mcs, micros, microsecond, microseconds, "
				+ "for nanosecond: ns, nanos, nanosecond, nanoseconds. "
				+ "Examples: 2 days, 1h, 10s.")
		String timescaleFormat();
	}
}
