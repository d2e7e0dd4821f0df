package com._1c.ring.framework.context;

import com._1c.ring.framework.registry.ModuleId;
import com.google.common.base.Preconditions;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Defines module specific context.
 */
public final class ModuleContext {
    private final ModuleId moduleId;
    private final boolean useNative;

    /**
     * Constructor for context.
     *
     * @param moduleId  id of the module.
     * @param useNative true is native libraries are desired to use.
     */
    public ModuleContext(ModuleId moduleId, boolean useNative) {
        // A null id is rejected here, so getModuleId() can keep its @Nonnull contract without
        // checking again.
        Preconditions.checkArgument(moduleId != null, "moduleId must not be null");
        this.moduleId = moduleId;
        this.useNative = useNative;
    }

    /**
     * @return module ID.
     */
    @Nonnull
    public ModuleId getModuleId() {
        return moduleId;
    }

    /**
     * @return indication that module wants to use native libraries from module.
     */
    public boolean isUseNative() {
        return useNative;
    }

    @Override
    public String toString() {
        // The printed label is "ModuleInfo" even though the class is ModuleContext; anything that
        // parses this text depends on that label.
        return "ModuleInfo{"
                + "moduleId=" + moduleId
                + ", useNative=" + useNative
                + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes rather than using instanceof keeps equals symmetric; the class
        // is final, so both checks give the same result anyway.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ModuleContext that = (ModuleContext) o;
        // Two contexts are equal only when both the module id and the native flag match, and
        // hashCode uses the same two fields.
        return useNative == that.useNative
                && Objects.equals(moduleId, that.moduleId);
    }

    @Override
    public int hashCode() {
        // Must hash exactly the fields that equals compares, or hash-based collections will lose
        // entries.
        return Objects.hash(moduleId, useNative);
    }
}
