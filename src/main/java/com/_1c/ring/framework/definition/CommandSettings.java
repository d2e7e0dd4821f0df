package com._1c.ring.framework.definition;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Safe for multithreading command settings.
 *
 * <p>Instance of the class is copy of internal modifiable command settings.
 *
 * @see ICommandsContainer#getCommandSettings(String)
 */
@ThreadSafe
public final class CommandSettings {
    /**
     * Immutable fields are what make instances safe to share between threads.
     */
    private final boolean subsystemIdRequired;
    private final boolean hidden;

    /**
     * Constructor of new command settings.
     *
     *
     * @param subsystemIdRequired {@code true} if command {@code id} is strictly required, {@code false}
     *                             when command can be run without identity
     *                             @param hidden {@code true} if command is hidden, and not listed in subsystem, but
     *                             can be run with direct call
     */
    public CommandSettings(boolean subsystemIdRequired, boolean hidden) {
        // The order here is (idRequired, hidden); callers such as readonlyCopy must pass the
        // arguments in that same order.
        this.subsystemIdRequired = subsystemIdRequired;
        this.hidden = hidden;
    }

    /**
     * Get subsystem id requirement.
     *
     * <p>Command can be added to subsystem either without ID requirement ({@link AbstractSubsystem#addCommand}) or
     * with obligatory {@code id} ({@link AbstractSubsystem#addIdCommand}).
     *
     * @return {@code true} if id is strictly required, {@code false} it is not.
     * @see AbstractSubsystem#addCommand(String, Class)
     */
    public boolean isSubsystemIdRequired() {
        return subsystemIdRequired;
    }

    /**
     * Is command hidden. If hidden, command should not be listed in command list, but can be executed
     * with direct call.
     *
     * @return {@code true} if command is hidden
     */
    public boolean isHidden() {
        return hidden;
    }
}
