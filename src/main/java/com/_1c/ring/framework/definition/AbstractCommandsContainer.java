package com._1c.ring.framework.definition;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Base class for container of subsystems and commands.
 */
class AbstractCommandsContainer implements ICommandsContainer {
    /**
     * TreeMap keeps command names in sorted order, so getCommands() lists them alphabetically.
     * Hidden commands are included here.
     */
    protected SortedMap<String, MutableCommandSettings> nestedCommands = new TreeMap<>();
    /**
     * Subsystems are keyed by name, so adding a second subsystem with the same name replaces the
     * first.
     */
    protected SortedMap<String, ISubsystem> nestedSubsystems = new TreeMap<>();

    /**
     * @return definition of commands in subsystem, never {@code null}.
     */
    @Override
    @Nonnull
    public SortedMap<String, Class<? extends ICommand<?>>> getCommands() {
        // Builds a fresh map on each call, so changes the caller makes to it do not reach the
        // container.
        SortedMap<String, Class<? extends ICommand<?>>> copy = new TreeMap<>();
        // Only the command classes are exposed here; the hidden and need-id flags are dropped from
        // this view.
        nestedCommands.forEach((name, settings) -> copy.put(name, settings.commandClass));
        return copy;
    }

    /**
     * Probe of command exist in subsystem including hidden.
     *
     * @param commandName name of a command
     * @return definition of command or {@code null} if no command have found.
     */
    @Override
    @Nullable
    public Class<? extends ICommand<?>> getCommand(String commandName) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(commandName),
                "commandName must not be null or empty");
        MutableCommandSettings settings = nestedCommands.get(commandName);
        return settings == null ? null : settings.commandClass;
    }

    /**
     * Return all settings for command with specified name.
     *
     * @param commandName name of command
     * @return settings or {code null} if not found
     */
    @Override
    @Nullable
    public CommandSettings getCommandSettings(String commandName) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(commandName),
                "commandName must not be null or empty");
        MutableCommandSettings settings = nestedCommands.get(commandName);
        // Returns an immutable snapshot, so later hide/show calls do not change a CommandSettings
        // object already handed out.
        return settings == null ? null : settings.readonlyCopy();
    }

    /**
     * @return subsystems of the subsystem, never {@code null}, maybe empty.
     */
    @Override
    @Nonnull
    public SortedMap<String, ISubsystem> getSubsystems() {
        // A shallow copy: the map is new, but the subsystem objects in it are shared with this
        // container.
        return new TreeMap<>(nestedSubsystems);
    }

    /**
     * Find subsystem by name.
     *
     * @param name name of requested subsystem.
     * @return subsystem or {@code null} if not found.
     */
    @Nullable
    @Override
    public ISubsystem getSubsystem(String name) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(name), "subsystem name");
        return nestedSubsystems.get(name);
    }

    /**
     * Find subsystem by specified names path.
     *
     * @param path list of names of subsystems ("path") to traverse, starting from current one.
     * @return requested subsystem or {@code null} if at least one step in search failed.
     */
    @Override
    @Nullable
    public ISubsystem getSubsystem(String... path) {
        Preconditions.checkArgument(path != null, "path must not be null");
        Preconditions.checkArgument(path.length > 0, "path must not be empty");
        return getSubsystemImpl(Arrays.asList(path));
    }

    /**
     * Find subsystem by specified names path.
     *
     * @param path ordered list of subsystem names starting from current to leaf subsystem.
     * @return requested subsystem or {@code null} if at least one step in search failed.
     */
    @Override
    @Nullable
    public ISubsystem getSubsystem(List<String> path) {
        Preconditions.checkArgument(path != null, "path must not be null");
        Preconditions.checkArgument(!path.isEmpty(), "path must not be empty");
        return getSubsystemImpl(path);
    }

    /** {@inheritDoc} */
    @Override
    public boolean isIncomplete() {
        // If any nested subsystem is incomplete, this container counts as incomplete too, checked
        // recursively down the tree.
        for (ISubsystem kid : nestedSubsystems.values()) {
            if (kid.isIncomplete()) {
                return true;
            }
        }
        //if neither subsystems nor commands left - consider it as incomplete
        if (nestedSubsystems.isEmpty() && nestedCommands.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Find nested subsystem using sequence of names.
     *
     * @param path list of names of subsystem.
     * @return found subsystem or {@code null}.
     */
    private ISubsystem getSubsystemImpl(Iterable<String> path) {
        // The first path element is looked up in this container, and every later element in the
        // subsystem found on the step before it.
        ISubsystem result = null;
        for (String part : path) {
            if (result == null) {
                // This call resolves to getSubsystem(String), which rejects a null or empty name;
                // an empty element in the path therefore throws instead of returning null.
                result = getSubsystem(part);
            } else {
                result = result.getSubsystem(part);
            }
            // Stops at the first missing name. For example, with the path ["a", "x", "b"] where
            // "x" does not exist, the result is null and "b" is never looked up.
            if (result == null) {
                return null;
            }
        }
        return result;
    }

    /**
     * Mutable command settings.
     */
    static final class MutableCommandSettings {
        private Class<? extends ICommand<?>> commandClass;
        private boolean hidden;
        private boolean needId;

        MutableCommandSettings(Class<? extends ICommand<?>> commandClass) {
            this.commandClass = commandClass;
        }

        /**
         * The constructor takes needId first and hidden second; swapping these arguments would
         * silently mix up the two flags.
         */
        CommandSettings readonlyCopy() {
            return new CommandSettings(needId, hidden);
        }

        boolean isHidden() {
            return hidden;
        }

        void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        boolean isNeedId() {
            return needId;
        }

        void setNeedId(boolean needId) {
            this.needId = needId;
        }
    }

}
