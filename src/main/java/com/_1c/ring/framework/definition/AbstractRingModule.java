package com._1c.ring.framework.definition;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.Nullable;

/**
 * Base class for {@link com._1c.ring.framework.definition.IModule} implementors.
 *
 * <p>The class simplifies creation of information about subsystems, commands and about application type when module
 * can be used in application environments, otherwise supply only system commands.
 *
 * <p>The description of module behavior is created in the overridden {@link #configure()} method, which is called
 * from the constructor and creates hierarchy of subsystems and commands.
 *
 * <p>Usage sample:
 * <pre>{@code
 * public class MyModule extends AbstractRingModule {
 *      // Module is used in installed applications environments (1C:Enterprise/MySql/etc)
 *
 *    @Override
 *    protected void configure() {
 *          forApplication("MyAppType", () -> getApplicationTypeVersion());
 *          addCommand("backup", BackupCommand.class);  // must be implemented manually!
 *          addCommand("reset", ResetCommand.class);    // must be implemented manually!
 *          addSubsystem(subsystem("tools").done());
 *          addSubsystem(subsystem("tools2").identity("identityAlias").done());
 *    }
 * }
 * }</pre>
 *
 * Implementation note:
 * <p>Implementor should not pass {@code this} or nested classes of the previous to any methods outside constructor
 * (other methods, static fields, etc) or hazard problems like partial initialization or usage of object before
 * construction will be ended will be possible.
 *
 * @see IModule
 * @see AbstractCommandsContainer
 * @see ISubsystem
 */
public abstract class AbstractRingModule extends AbstractCommandsContainer implements IModule {
    /**
     * Stays null until forApplication() or forSystem() is called. validate() relies on null
     * meaning "not yet chosen", as opposed to Optional.empty(), which means "system module".
     */
    private Optional<String> applicationType;
    private Optional<Supplier<String>> applicationNameSupplier;

    /**
     * Constructor that invokes configuration.
     */
    public AbstractRingModule() {
        // configure() runs inside the superclass constructor, so subclass field initializers have
        // not run yet; configure() must not rely on them.
        configure();
        // Runs after configure() so that a module which never chooses application or system mode
        // fails at construction time.
        validate();
    }

    /**
     * @return true if framework can attempt to find run-time application this module extends and obtain ID or
     *     version of the application type.
     */
    @Override
    public boolean isApplicationModule() {
        return applicationType.isPresent();
    }

    /**
     * @return the application type (e.g. "1C:Enterprise") or {@code null} if unknown.
     */
    @Override
    @Nullable
    public String getApplicationType() {
        return applicationType.orElse(null);
    }

    /**
     * @return the application name supplied at runtime or {@code null} if module is a system module.
     */
    @Override
    @Nullable
    public String getApplicationName() {
        // The supplier is called on every request and its value is never cached, so the name can
        // change between calls.
        return applicationNameSupplier.map(Supplier::get).orElse(null);
    }

    /**
     * @return detailed description of module or {@code null}.
     */
    @Nullable
    @Override
    public String getDetailedDescription() {
        return getShortDescription();
    }

    /**
     * Module configuration. Just override the method in nested classes and add all necessary commands and subsystems.
     */
    protected abstract void configure();

    /**
     * Returns module subsystem builder. The root subsystem is registered in the module when {@code done()} is called
     * on the returned builder.
     *
     * @param name name of subsystem to create
     * @return builder for new subsystem
     */
    protected SubsystemBuilder subsystem(String name) {
        return new SubsystemBuilder(name);
    }

    /**
     * Method for building module in environment of other application (e.g. "1C:Enterprise").
     * <p><b>This method cannot be used with {@link #forSystem()}!</b></p>
     *
     * @param type          type of application (should not be {@code null} or empty)
     * @param nameSupplier function for retrieving application name (should not be {@code null}).
     * @see #forSystem()
     */
    protected void forApplication(String type, Supplier<String> nameSupplier) {
        // This check is shared with forSystem(), so calling either method a second time, or
        // calling both, throws.
        Preconditions.checkState(applicationType == null, "application type is set already");
        Preconditions.checkArgument(nameSupplier != null, "nameSupplier must not be null");
        // The null checks come before the assignments, so a rejected call leaves the module still
        // undecided.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(type), "type must not be null or empty");
        applicationType = Optional.of(type);
        applicationNameSupplier = Optional.of(nameSupplier);
    }

    /**
     * Method for building module for system, e.g. configuration manager.
     * <p><b>This method cannot be used with {@link #forApplication(String, Supplier)}!</b></p>
     * @see #forApplication(String, Supplier)
     */
    protected void forSystem() {
        Preconditions.checkState(applicationType == null, "application type is set already");
        applicationType = Optional.empty();
        applicationNameSupplier = Optional.empty();
    }

    /**
     * Register subsystem.
     *
     * @param subsystem subsystem to register.
     */
    protected void addSubsystem(ISubsystem subsystem) {
        // Unlike SubsystemImpl.addSubsystem, this does not set the parent link, so subsystems
        // registered at the root keep a null parent.
        nestedSubsystems.put(subsystem.getName(), subsystem);
    }

    /**
     * Subsystem with specified path (names) will be hidden. Method will hide subsystem and its nested commands and
     * subsystems.
     *
     * @param subsystemNames path of subsystems specified by their names
     * @see #showSubsystem(String...)
     */
    protected void hideSubsystem(String... subsystemNames) {
        // The cast below assumes every subsystem on this path is an AbstractSubsystem; any other
        // ISubsystem implementation would cause a ClassCastException.
        ICommandsContainer container = locateSubsystem(subsystemNames);
        if (container == null) {
            // Joins the path with spaces, so for example ["tools", "db"] appears in the message as
            // "tools db".
            String name = Joiner.on(" ").join(subsystemNames);
            throw new IllegalArgumentException("subsystem \"" + name + "\" does not exist");
        }
        ((AbstractSubsystem) container).hide();
    }


    /**
     * Subsystem with specified path (names) will be shown (but only the subsystem, all nested subsystems and commands
     * inside the one should be shown independently). If any subsystem on the specified path is already shown, nothing
     * will happen.
     *
     * @param subsystemNames path of subsystems specified by their names
     * @see #hideSubsystem(String...)
     */
    protected void showSubsystem(String... subsystemNames) {
        ICommandsContainer container = locateSubsystem(subsystemNames);
        if (container == null) {
            String name = Joiner.on(" ").join(subsystemNames);
            throw new IllegalArgumentException("subsystem \"" + name + "\" does not exist");
        }
        ((AbstractSubsystem) container).show();
    }

    /**
     * Registers command in level of the module (command will have empty path).
     *
     * @param commandName name of the command
     * @param clazz       implementation class of the command.
     */
    protected void addCommand(String commandName, Class<? extends ICommand<?>> clazz) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(commandName),
                "commandName must not be null or empty");
        Preconditions.checkArgument(clazz != null, "command class must not be null");
        // The name is trimmed before it is stored, so " backup " is registered as "backup".
        // Lookups by name, however, use the string exactly as given.
        String trimmedName = commandName.trim();
        // Catches names made only of whitespace, which the earlier check lets through because they
        // are not empty before trimming.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(trimmedName), "commandName must not be null or empty");
        nestedCommands.put(trimmedName, new MutableCommandSettings(clazz));
    }

    /**
     * Hides command in level of the module.
     *
     * @param commandName name of the command
     * @see #showCommand(String)
     * @throws IllegalArgumentException if module does not contain a command with known name or name is {@code null}
     */
    protected void hideCommand(String commandName) {
        setCommandHidden(commandName, true);
    }

    /**
     * Displays command in level of the module.
     *
     * @param commandName name of the command
     * @see #hideCommand(String)
     * @throws IllegalArgumentException if module does not contain a command with known name or name is {@code null}
     */
    protected void showCommand(String commandName) {
        setCommandHidden(commandName, false);
    }



    /**
     * Find container by path of subsystem names.
     *
     * @param subsystemNames path of subsystem names (may not contain module)
     * @return {@link ICommandsContainer} or {@code null} if subsystem not found
     */
    @Nullable
    protected ICommandsContainer locateSubsystem(String... subsystemNames) {
        Preconditions.checkArgument(subsystemNames != null, "subsystemNames must not be null");
        Preconditions.checkArgument(subsystemNames.length > 0, "subsystemName must not be empty");
        // The walk starts at the module itself, so the first name must belong to a top-level
        // subsystem.
        ICommandsContainer container = this;
        for (String name : subsystemNames) {
            // Every element is checked for null or empty before it is used, so a bad name fails
            // even if earlier steps succeeded.
            Preconditions.checkArgument(!Strings.isNullOrEmpty(name),
                    "sybsystem name must not be null or empty");
            container = container.getSubsystem(name);
            if (container == null) {
                return null;
            }
        }
        return container;
    }



    private void setCommandHidden(String commandName, boolean hidden) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(commandName),
                "commandName must not be null or empty");
        // Lookup uses the exact, untrimmed name, unlike addCommand, which trims; a name with
        // surrounding spaces will not be found here.
        MutableCommandSettings settings = nestedCommands.get(commandName);
        Preconditions.checkArgument(settings != null,
                "module does not contain command \"%s\"", commandName);
        settings.setHidden(hidden);
    }

    private void validate() {
        Preconditions.checkState(applicationType != null, "forApplication() or forSystem() must be called");
    }

    /**
     * Subsystem builder class. Use it for clear nested subsystems creation without using intermediate variables.
     * Nested subsystem will be automatically registered in the parent subsystem. Registration of root subsystem in the
     * module is performed with {@link #done()} method on builder created from {@link #subsystem(String)} method
     * (outside builder). The module will return reference to builder of nested subsystem if it is created inside
     * builder, which enables construction of subsystems hierarchies.
     */
    public final class SubsystemBuilder {
        private SubsystemBuilder parent;
        private AbstractSubsystem sub;
        private boolean complete;

        SubsystemBuilder(String name) {
            // A root builder has no parent; the subsystem it builds is attached to the module only
            // when done() is called.
            sub = new SubsystemImpl(name);
            parent = null;
        }

        SubsystemBuilder(SubsystemBuilder parent, String name) {
            this.parent = parent;
            sub = new SubsystemImpl(name);
            // A nested subsystem is attached to its parent immediately, even if done() is never
            // called on its builder.
            this.parent.sub.addSubsystem(sub);
        }

        /**
         * Sets identity (ID) parameter for command in subsystem.
         *
         * @param id alias for subsystem identity.
         * @return itself to enable call chain (fluent interface).
         * @throws IllegalStateException if instance of builder was already closed with {@link #done()} method.
         * @see AbstractSubsystem#setIdentity(String)
         */
        public SubsystemBuilder identity(String id) {
            checkIncomplete();
            sub.setIdentity(id);
            return this;
        }

        /**
         * Sets help implementation for subsystem.
         *
         * @param help help implementation
         * @return itself to enable call chain (fluent interface).
         * @throws IllegalStateException if instance of builder was already closed with {@link #done()} method.
         */
        public SubsystemBuilder help(ISubsystemHelp help) {
            checkIncomplete();
            sub.setHelp(help);
            return this;
        }

        /**
         * Create nested subsystem. Nested subsystem will be automatically registered in parent (which is this builder).
         *
         * @param name name of subsystem
         * @return builder of nested subsystem.
         * @throws IllegalStateException if instance of builder was already closed with {@link #done()} method.
         */
        public SubsystemBuilder subsystem(String name) {
            checkIncomplete();
            return new SubsystemBuilder(this, name);
        }

        /**
         * Add or replace subsystem in the subsystem being built.
         *
         * @param subsystem nested subsystem
         * @return itself to enable call chain (fluent interface).
         * @throws IllegalStateException if instance of builder was already closed with {@link #done()} method.
         */
        public SubsystemBuilder addSubsystem(AbstractSubsystem subsystem) {
            checkIncomplete();
            sub.addSubsystem(subsystem);
            return this;
        }

        /**
         * Add command in the subsystem without identity requirement.
         *
         * @param name  name of new command.
         * @param clazz class that contains command implementation.
         * @return itself to enable call chain (fluent interface).
         * @throws IllegalArgumentException if name is empty.
         * @throws IllegalStateException    if instance of builder was already closed with {@link #done()} method.
         * @see AbstractSubsystem#addCommand(String, Class)
         * @see #idcommand(String, Class)
         */
        public SubsystemBuilder command(String name, Class<? extends ICommand<?>> clazz) {
            checkIncomplete();
            sub.addCommand(name, clazz);
            return this;
        }

        /**
         * Add ID-dependent command in the subsystem. Identity must be defined in this or any parent subsystems.
         *
         * @param name  name of new command.
         * @param clazz class that contains command implementation.
         * @return itself to enable call chain (fluent interface).
         * @throws IllegalStateException    if identity is not defined in current or any parent subsystems
         * @throws IllegalStateException    if instance of builder was already closed with {@link #done()} method.
         * @throws IllegalArgumentException if name is empty.
         * @see #command(String, Class)
         * @see #identity(String)
         * @see AbstractSubsystem#addIdCommand(String, Class)
         */
        public SubsystemBuilder idcommand(String name, Class<? extends ICommand<?>> clazz) {
            checkIncomplete();
            sub.addIdCommand(name, clazz);
            return this;
        }

        /**
         * Hides command in subsystem.
         *
         * @param commandName command name (name must exist).
         * @return itself to enable call chain (fluent interface).
         * @throws IllegalStateException    if instance of builder was already closed with {@link #done()} method.
         * @throws IllegalArgumentException if arguments are wrong (e.g. null, empty) or there is no command
         *                                  with such name.
         * @see #showCommand(String)
         */
        public SubsystemBuilder hideCommand(String commandName) {
            checkIncomplete();
            sub.hideCommand(commandName);
            return this;
        }

        /**
         * Display command in subsystem.
         *
         * @param commandName command name.
         * @return itself to enable call chain (fluent interface).
         * @throws IllegalStateException    if instance of builder was already closed with {@link #done()} method.
         * @throws IllegalArgumentException if arguments are wrong (e.g. null, empty) or there is no command
         *                                  with such name.
         * @see #hideCommand(String)
         */
        public SubsystemBuilder showCommand(String commandName) {
            checkIncomplete();
            sub.showCommand(commandName);
            return this;
        }

        /**
         * Hide subsystem. Turn on hiding for the subsystem and its nested subsystems and commands.
         *
         * @return itself to enable call chain (fluent interface).
         * @throws IllegalStateException if instance of builder was already closed with {@link #done()} method.
         */
        public SubsystemBuilder hide() {
            checkIncomplete();
            sub.hide();
            return this;
        }

        /**
         * Display subsystem. Turn off hiding ONLY for this subsystem. If any of the parent subsystems are hidden, the
         * one will be hidden too.
         *
         * @return itself to enable call chain (fluent interface).
         * @throws IllegalStateException if instance of builder was already closed with {@link #done()} method.
         * @see #hide()
         */
        public SubsystemBuilder show() {
            checkIncomplete();
            sub.show();
            return this;
        }

        /**
         * Completes this builder. A root subsystem is registered in the module; a nested subsystem is already
         * registered in its parent.
         *
         * @return this builder for a root subsystem, or parent builder for the nested subsystem.
         * @throws IllegalStateException if instance of builder was already closed with {@link #done()} method.
         */
        public SubsystemBuilder done() {
            checkIncomplete();
            // The builder is closed before registration, so any later call on it, including a
            // second done(), throws IllegalStateException.
            markComplete();
            if (parent == null) {
                // Puts the subsystem straight into the map, replacing any earlier subsystem with
                // the same name, and leaves its parent link null.
                nestedSubsystems.put(sub.getName(), sub);
                return this;
            } else {
                // Returning the parent lets calls chain back up the tree; a root builder returns
                // itself, and because it is already complete any further use of it throws.
                return parent;
            }
        }

        /** Mark builder objects as complete. */
        private void markComplete() {
            complete = true;
        }

        private void checkIncomplete() {
            if (complete) {
                throw new IllegalStateException("builder for subsystem " + sub.getName()
                        + " should not be used after done() was called");
            }
        }

        @VisibleForTesting
        boolean isComplete() {
            return complete;
        }
    }

    private static final class SubsystemImpl extends AbstractSubsystem {
        public SubsystemImpl(String name) {
            super(name);
        }

        public SubsystemImpl(AbstractSubsystem parent, String name) {
            super(parent, name);
        }
    }

}
