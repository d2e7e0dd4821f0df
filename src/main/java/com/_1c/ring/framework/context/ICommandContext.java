package com._1c.ring.framework.context;

import com._1c.ring.framework.definition.IModule;
import com._1c.ring.framework.definition.ISubsystem;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Context description for executed command.
 */
public interface ICommandContext {
    /**
     * @return module context.
     */
    @Nonnull
    ModuleContext getModuleContext();

    /**
     * @return module controlling command.
     */
    @Nonnull
    IModule getModule();

    /**
     * @return subsystem holding command.
     */
    @Nullable
    ISubsystem getSubsystem();

    /**
     * @return subsystem ids (immutable map).
     */
    @Nonnull
    Map<String, String> getSubsystemIds();
}
