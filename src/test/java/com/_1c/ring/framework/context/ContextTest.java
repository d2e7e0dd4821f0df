/*
 * Checks two small contracts of the context package: log levels are ordered by priority, and
 * module contexts compare by module id and native flag.
 */
package com._1c.ring.framework.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com._1c.ring.framework.context.IFrameworkLogger.Level;
import com._1c.ring.framework.registry.ModuleId;
import com._1c.ring.framework.registry.ModuleQuery;

import org.junit.jupiter.api.Test;

class ContextTest {
    @Test
    void levelPrioritiesRiseFromTraceToError() {
        Level[] levels = {Level.TRACE, Level.DEBUG, Level.INFO, Level.WARN, Level.ERROR};
        // Comparing each level with the one before it proves strict growth along the whole chain
        // from TRACE to ERROR; a failure names the level that broke it.
        for (int i = 1; i < levels.length; i++) {
            assertTrue(levels[i].getPriority() > levels[i - 1].getPriority(), levels[i].name());
        }
    }

    @Test
    void moduleContextsAreEqualByIdAndNativeFlag() {
        ModuleQuery query = ModuleQuery.fromString("demo@1.0:x86_64");
        ModuleId id = new ModuleId(query.getName(), query.getVersion(), query.getArchitecture());

        assertEquals(new ModuleContext(id, true), new ModuleContext(id, true));
        assertNotEquals(new ModuleContext(id, true), new ModuleContext(id, false));
        // A context cannot be built without a module id.
        assertThrows(IllegalArgumentException.class, () -> new ModuleContext(null, true));
    }
}
