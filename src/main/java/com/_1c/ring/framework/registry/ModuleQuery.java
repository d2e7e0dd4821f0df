package com._1c.ring.framework.registry;

import com._1c.chassis.gears.env.Architecture;
import com._1c.g5.i18n.DefaultString;
import com._1c.g5.i18n.Localizable;
import com._1c.g5.i18n.LocalizableFactory;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Модель запроса на предоставление модулей.
 */
public final class ModuleQuery
{
	private final String name;

	/**
	 * Mutable and settable after construction, so equals and hashCode change if a query kept in a
	 * hash collection is modified.
	 */
	private Version version;
	private Architecture architecture;

	/**
	 * Создает объект запроса с заданным именем.
	 *
	 * @param name название
	 *
	 * @return объект запроса
	 */
	@Nonnull
	public static ModuleQuery forName(String name)
	{
		// Rejects null and empty names; this is the only way besides fromString to create a query.
		Preconditions.checkArgument(!Strings.isNullOrEmpty(name), "name must not be null or empy");
		return new ModuleQuery(name);
	}

	/**
	 * Создает объект запроса на основе представления.
	 * <p>
	 * Представление должно быть определено как {@code <имя модуля>[@<версия>][:<архитектура>]}
	 * </p>
	 *
	 * @param s строковое представление запроса
	 *
	 * @return новый объект запроса
	 *
	 * @throws InvalidModuleQueryException если представление некорректно
	 */
	@Nonnull
	public static ModuleQuery fromString(String s) throws InvalidModuleQueryException
	{
		Version version = null;
		Architecture architecture = null;
		String moduleName = Strings.nullToEmpty(s);

		int i = moduleName.lastIndexOf(":");
		if (i != -1) {
			// An empty suffix such as "m:" still goes through lookup, and a null result is
			// rejected rather than treated as absent.
			architecture = Architecture.findByName(moduleName.substring(i + 1));
			if (architecture == null) {
				throw new InvalidModuleQueryException(IMessagesList.Messages.invalidArch());
			}
			moduleName = moduleName.substring(0, i);
		}

		// Searched only after the architecture is removed, so the last "@" before the colon
		// separates the version; earlier "@" characters stay in the name.
		i = moduleName.lastIndexOf("@");
		if (i != -1) {
			try {
				version = Version.valueOf(moduleName.substring(i + 1));
				// The name is cut only after the version parses, so a bad version never leaves a
				// shortened name behind.
				moduleName = moduleName.substring(0, i);
			} catch (final VersionFormatException e) {
				throw new InvalidModuleQueryException(IMessagesList.Messages.invalidVersion(), e);
			}
		}

		// Catches null or empty input and forms like "@1.0" or ":x86", which leave nothing before
		// the separators.
		if (moduleName.isEmpty()) {
			throw new InvalidModuleQueryException(IMessagesList.Messages.moduleNameAbsent());
		}

		// Null version or architecture here means the part was not given; forName repeats the
		// empty-name check.
		return
				ModuleQuery
						.forName(moduleName)
						.withVersion(version)
						.forArchitecture(architecture);
	}

	private ModuleQuery(String name)
	{
		this.name = name;
	}

	/**
	 * Указывает версию модулей.
	 * <p>
	 * Метод вернет этот же самый объект.
	 * </p>
	 *
	 * @param version версия модулей
	 *
	 * @return этот же объект
	 */
	@Nonnull
	public ModuleQuery withVersion(@Nullable Version version)
	{
		this.version = version;
		return this;
	}

	/**
	 * Указывает архитектуру модулей.
	 * <p>
	 * Метод вернет этот же самый объект.
	 * </p>
	 *
	 * @param arch архитектура модулей
	 *
	 * @return этот же объект
	 */
	@Nonnull
	public ModuleQuery forArchitecture(@Nullable Architecture arch)
	{
		this.architecture = arch;
		return this;
	}

	/**
	 * Возвращает название модулей.
	 *
	 * @return название модулей
	 */
	@Nonnull
	public String getName()
	{
		return name;
	}

	/**
	 * Возвращает версию модулей, если она была указана.
	 *
	 * @return версия модулей
	 */
	@Nullable
	public Version getVersion()
	{
		return version;
	}

	/**
	 * Возвращает архитектуру модулей, если она была указана.
	 *
	 * @return архитектура модулей
	 */
	@Nullable
	public Architecture getArchitecture()
	{
		return architecture;
	}

	/**
	 * Сравнивает текущий объект с другим, который считается либо идентичным, либо нет, на основе состояния его полей.
	 *
	 * @param o объект для сравнения
	 *
	 * @return {@code true}, если переданный объект содержит аналогичное состояние полей, либо {@code false} в противном случае
	 *
	 * @see #hashCode()
	 */
	@Override
	public boolean equals(@Nullable Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		final ModuleQuery that = (ModuleQuery)o;
		return Objects.equals(name, that.name) &&
				Objects.equals(version, that.version) &&
				architecture == that.architecture;
	}

	/**
	 * Возвращает хэш-код для текущего объекта.
	 *
	 * @return хэш-код объекта
	 *
	 * @see #equals(Object)
	 */
	@Override
	public int hashCode()
	{
		return Objects.hash(name, version, architecture);
	}

	/**
	 * Локализуемые сообщения для класса {@link ModuleQuery}.
	 */
	@Localizable
	interface IMessagesList
	{
		IMessagesList Messages = LocalizableFactory.create(IMessagesList.class);

		@DefaultString("The architecture is not supported or not specified.")
		String invalidArch();

		@DefaultString("The version is invalid or not specified.")
		String invalidVersion();

		@DefaultString("The module name is required. Syntax: <module name>[@<version>][:<architecure>]")
		String moduleNameAbsent();
	}
}
