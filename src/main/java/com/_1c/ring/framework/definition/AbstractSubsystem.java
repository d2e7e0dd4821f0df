package com._1c.ring.framework.definition;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Useful implementation of {@link ISubsystem}. Class can be used for implementing subsystems in old-school style or
 * as holder for commands and subsystems in {@link IModule}.
 *
 * <p>Please note that the class does not have any constraints on changes of subystems and commands during
 * runtime. The constraints (if exist) are in responsibility of inheritor.
 */
public abstract class AbstractSubsystem extends AbstractCommandsContainer implements ISubsystem {
    private String name;
    /** reference on parent. */
    private AbstractSubsystem parent;
    private String idParam;
    private boolean hidden;
    private ISubsystemHelp help = ISubsystemHelp.EMPTY;

    /**
     * Constructor of new subsystem.
     *
     * @param name name of new subsystem.
     */
    public AbstractSubsystem(String name) {
        // Rejects null, empty and whitespace-only names. The stored name is trimmed, so it is
        // never blank.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(name) && !name.trim().isEmpty(),
                "subsystem name must not be empty or null");
        this.name = name.trim();
    }

    /**
     * Constructor of subsystem which will add itself in parent subsystem with specified name.
     *
     * @param parent parent subsystem.
     * @param name   name of new subsystem.
     */
    public AbstractSubsystem(AbstractSubsystem parent, String name) {
        this(name);
        // This check runs only after this(name), so a bad name is reported before a null parent.
        Preconditions.checkArgument(parent != null, "parent must not be null");
        parent.addSubsystem(this);
    }

    /**
     * @return name of subsystem, never {@code null}.
     */
    @Override
    @Nonnull
    public String getName() {
        return name;
    }

    /**
     * @return parent of subsystem or {@code null} if subsystem is root subsystem.
     */
    @Nullable
    @Override
    public ISubsystem getParent() {
        return parent;
    }

    /**
     * @return alias of parameter that should be passed to subsystem.
     */
    @Override
    @Nullable
    public String getIdParam() {
        return idParam;
    }

    /** {@inheritDoc} */
    @Override
    public boolean hasVisibleCommands() {
        for (MutableCommandSettings settings : nestedCommands.values()) {
            if (!settings.isHidden()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return {@code true} if subsystem is hidden.
     */
    @Override
    public boolean isHidden() {
        return hidden;
    }

    /** @return help material for subsystem (never {@code null}). */
    @Nonnull
    @Override
    public ISubsystemHelp getHelp() {
        return help;
    }

    @Nonnull
    @Override
    public List<ISubsystem> getIdDependentSystems() {
        List<ISubsystem> result = new ArrayList<>();
        // Walks from this subsystem up to the root and keeps only the levels that have an identity
        // set.
        for (ISubsystem s = this; s != null; s = s.getParent()) {
            if (!Strings.isNullOrEmpty(s.getIdParam())) {
                result.add(s);
            }
        }
        // After reversing, the list runs from the root down. For example, for root(id) > a >
        // b(id), the result is [root, b].
        Collections.reverse(result);
        return result;
    }

    /**
     * Set name of parameter that should be passed to command (or subsystem) in command line. If argument is
     * {@code null}, empty or made only of spaces - identity removed.
     *
     * @param idParam param name (may be {@code null}).
     *
     * @throws IllegalStateException if identity cannot be removed because subsystem (or a nested subsystem relying on
     *         this identity) contains ID commands.
     */
    public void setIdentity(@Nullable String idParam) {
        // Removing the identity is refused when it would leave id commands in this subsystem, or in
        // nested subsystems that rely on this identity, with no identity on any ancestor. A value
        // made only of spaces removes the identity too.
        if (Strings.isNullOrEmpty(idParam) || idParam.trim().isEmpty()) {
            if (parent == null) {
                Preconditions.checkState(!subsystemContainsIdCommand(),
                        "Cannot remove identity - subsystem contains idCommand");
            } else if (subsystemContainsIdCommand()) {
                // Checks only the ancestors, since this subsystem's own identity is about to be
                // cleared.
                Preconditions.checkState(hasIdentity(parent),
                        "Cannot remove subsystem identity - parent subsystems does not have identity");
            }
            this.idParam = null;
        } else {
            this.idParam = idParam.trim();
        }
    }

    /**
     * Add command to subsystem. The command is independent from command id and will always work.
     *
     * @param commandName name of new command.
     * @param clazz       class that contains command implementation.
     * @throws IllegalArgumentException if name is empty.
     * @see #addIdCommand(String, Class)
     */
    public void addCommand(String commandName, Class<? extends ICommand<?>> clazz) {
        // A null commandName causes a NullPointerException here, not the IllegalArgumentException
        // that the later check would give.
        String trimmedName = commandName.trim();
        Preconditions.checkArgument(!Strings.isNullOrEmpty(trimmedName), "commandName must not be null or empty");
        nestedCommands.put(trimmedName, new MutableCommandSettings(clazz));
    }

    /**
     * Add command that require command id (see {@link #getIdParam()}). Command id
     * should be previously set in this or any parent object.
     *
     * @param commandName name of new command.
     * @param clazz       class that contains command implementation.
     * @throws IllegalArgumentException if name is empty.
     * @throws IllegalStateException    if {@code setIdentity()} was not called on this or one of parent subsystems.
     * @see #addCommand(String, Class)
     * @see #setIdentity(String)
     */
    public void addIdCommand(String commandName, Class<? extends ICommand<?>> clazz) {
        String msg = "setIdentity must be called on this or any parent subsystem before addIdCommand(%s), sub = %s";
        // The identity is checked before the name, so a blank name in a subsystem without identity
        // reports the identity error first.
        Preconditions.checkState(hasIdentity(), msg, commandName, name);
        String trimmedName = commandName.trim();
        Preconditions.checkArgument(!Strings.isNullOrEmpty(trimmedName), "commandName must not be null or empty");
        MutableCommandSettings settings = new MutableCommandSettings(clazz);
        settings.setNeedId(true);
        nestedCommands.put(trimmedName, settings);
    }

    /**
     * Add or replace subsystem in the subsystem.
     *
     * @param subsystem nested subsystem
     */
    public void addSubsystem(ISubsystem subsystem) {
        // Takes the new subsystem as a child, overwriting its parent link. If it already belonged
        // to another container, that container still holds it.
        nestedSubsystems.put(subsystem.getName(), subsystem);
        if (subsystem instanceof AbstractSubsystem) {
            ((AbstractSubsystem) subsystem).parent = this;
        }
    }

    /**
     * Remove command from subsystem.
     *
     * @param commandName command name.
     * @throws IllegalArgumentException if arguments are wrong (e.g. null, empty).
     */
    public void removeCommand(String commandName) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(commandName), "commandName must not be null or empty");
        nestedCommands.remove(commandName);
    }

    /**
     * Remove subsystem from subsystem.
     *
     * @param subsystem subsystem for removal.
     * @throws IllegalArgumentException if subsystem is {@code null}.
     * @see #removeSubsystem(String)
     */
    public void removeSubsystem(ISubsystem subsystem) {
        Preconditions.checkArgument(subsystem != null, "subsystem must not be null");
        // Removal is by name, so it removes whatever subsystem is stored under that name, even if
        // it is a different object than the one passed in.
        nestedSubsystems.remove(subsystem.getName());
        if (subsystem instanceof AbstractSubsystem) {
            ((AbstractSubsystem) subsystem).parent = null;
        }
    }

    /**
     * Remove subsystem from subsystem.
     *
     * @param subsystemName subsystem name for removal.
     * @throws IllegalArgumentException if name is incorrect (null, empty).
     * @see #removeSubsystem(ISubsystem)
     */
    public void removeSubsystem(String subsystemName) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(subsystemName),
                "subsystemName must not be null or empty");
        // Removing a name that is not present does nothing, because remove returns null and the
        // instanceof check is then false.
        ISubsystem subsystem = nestedSubsystems.remove(subsystemName);
        if (subsystem instanceof AbstractSubsystem) {
            ((AbstractSubsystem) subsystem).parent = null;
        }
    }

    /**
     * Set help for subsystem.
     *
     * @param help object that returns help implementation.
     * @throws IllegalArgumentException if help is {@code null}
     */
    public void setHelp(ISubsystemHelp help) {
        Preconditions.checkArgument(help != null, "help must not be null");
        this.help = help;
    }

    /**
     * Hides command in subsystem. Similar functionality is provided by {@link #hide()} method.
     *
     * @param commandName command name (name must exist).
     * @see #showCommand(String)
     * @see #hide()
     * @throws IllegalArgumentException if arguments are wrong (e.g. null, empty) or there is no command with
     *         such name.
     */
    public void hideCommand(String commandName) {
        setCommandHidden(commandName, true);
    }

    /**
     * Display command in subsystem (but subsystem visibility should be checked separately). Similar functionality
     * is provided by {@link #show()} call.
     *
     * @param commandName command name.
     * @see #hideCommand(String)
     * @see #show()
     * @throws IllegalArgumentException if arguments are wrong (e.g. null, empty) or there is no command with
     *         such name.
     */
    public void showCommand(String commandName) {
        setCommandHidden(commandName, false);
    }

    /**
     * Hide subsystem. Turn on hiding for the subsystem and its nested subsystems and commands. Similar functionality
     * is provided by {@link #hideCommand(String)} method. If subsystem exists in multiple containers it will be
     * hidden in all of them.
     *
     * @see #show()
     * @see #hideCommand(String)
     */
    public void hide() {
        // Only this object's flag changes; nested items inherit hiding only if the code that reads
        // visibility also checks the parent chain.
        hidden = true;
    }

    /**
     * Display subsystem. If any of the parent subsystems is hidden, the one will still be hidden.
     * Similar functionality is provided by {@link #showCommand(String)} method.  If subsystem exists in multiple
     * containers it will be displayed in all of them.
     *
     * @see #hide()
     * @see #showCommand(String)
     */
    public void show() {
        hidden = false;
    }

    /**
     * Checks identity for subsystem. Checks this and all parents.
     *
     * @return {@code true} if at least one of parents have identity specified.
     */
    private boolean hasIdentity() {
        return hasIdentity(this);
    }

    /**
     * Checks identity for subsystem. Checks this and all parents.
     *
     * @param sys system to check.
     * @return {@code true} if at least one of parents have identity specified.
     */
    private boolean hasIdentity(@Nullable AbstractSubsystem sys) {
        if (sys == null) {
            return false;
        }
        // An empty idParam counts as "no identity", matching how setIdentity handles empty input.
        if (!Strings.isNullOrEmpty(sys.idParam)) {
            return true;
        }
        // Recurses up the parent chain; the depth is limited by how deep the tree is, and the
        // recursion ends at a root whose parent is null.
        return hasIdentity(sys.parent);
    }

    /**
     * Checks that subsystem contains at least one ID command (created with
     * {@link #addIdCommand(String, Class)} ), here or in a nested subsystem that has this subsystem as parent and
     * no identity of its own.
     *
     * @return {@code true} if at least one of commands require identity of this subsystem or its parents.
     */
    private boolean subsystemContainsIdCommand() {
        for (MutableCommandSettings settings : nestedCommands.values()) {
            if (settings.isNeedId()) {
                return true;
            }
        }
        for (ISubsystem subsystem : nestedSubsystems.values()) {
            if (subsystem instanceof AbstractSubsystem) {
                AbstractSubsystem child = (AbstractSubsystem) subsystem;
                if (child.parent == this && Strings.isNullOrEmpty(child.idParam)
                        && child.subsystemContainsIdCommand()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets command hidden flag.
     *
     * @param commandName name of command that needs to be hidden/shown
     * @param hiddenValue hidden flag
     *
     * @throws IllegalArgumentException if commandName is {@code null}, empty or no command with such name was found
     */
    private void setCommandHidden(String commandName, boolean hiddenValue) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(commandName),
                "commandName must not be null or empty");
        MutableCommandSettings settings = nestedCommands.get(commandName);
        Preconditions.checkArgument(settings != null,
                "subsystem does not contain command \"%s\"", commandName);
        settings.setHidden(hiddenValue);
    }


}
