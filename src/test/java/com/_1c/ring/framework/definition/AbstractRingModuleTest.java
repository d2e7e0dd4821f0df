/*
 * Exercises AbstractRingModule's declaration API with modules whose configure method runs during
 * construction, so a rule broken inside configure surfaces as the constructor throwing.
 * ToolsModule declares a tree with hidden, id-bound, added and re-shown parts that the first two
 * tests read back. The other tests build anonymous modules to check the application-or-system
 * choice and the refusals of closed builders and unknown names.
 */
package com._1c.ring.framework.definition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class AbstractRingModuleTest {
    /**
     * Shared counter that makes every call of the application-name supplier return a new text.
     */
    private static final AtomicInteger NAMES = new AtomicInteger();

    abstract static class TestModule extends AbstractRingModule {
        @Override
        public String getShortDescription() {
            return "test module";
        }
    }

    static final class ToolsModule extends TestModule {
        @Override
        protected void configure() {
            forApplication("app-type", () -> "app" + NAMES.incrementAndGet());
            // The padded name is stored trimmed, as the key list in declaresModule shows.
            addCommand(" backup ", Ping.class);
            addCommand("reset", Ping.class);
            hideCommand("reset");
            // tools carries the identity server, so its restart and db's check may require an id.
            // cache is hidden as a whole, and logs is added as a ready-made subsystem that tools
            // adopts as its parent.
            subsystem("tools").identity("server").help(() -> "server name")
                    .command("status", Ping.class)
                    .idcommand("restart", Ping.class)
                    .subsystem("db").identity("base").idcommand("check", Ping.class).hideCommand("check").done()
                    .subsystem("cache").command("clear", Ping.class).hide().done()
                    .addSubsystem(new AbstractSubsystem("logs") {
                        {
                            addCommand("tail", Ping.class);
                        }
                    })
                    .done();
            // Hiding and then showing again leaves db visible, which readsDeclaredTree checks.
            hideSubsystem("tools", "db");
            showSubsystem("tools", "db");
        }
    }

    @Test
    void declaresModule() {
        ToolsModule module = new ToolsModule();

        assertTrue(module.isApplicationModule());
        assertEquals("app-type", module.getApplicationType());
        // The two calls differ, so the name supplier is called each time rather than once.
        assertNotEquals(module.getApplicationName(), module.getApplicationName());
        // Without an override, the detailed description is the short one.
        assertEquals("test module", module.getDetailedDescription());
        assertEquals(Arrays.asList("backup", "reset"), Arrays.asList(module.getCommands().keySet().toArray()));
        assertEquals(Arrays.asList("tools"), Arrays.asList(module.getSubsystems().keySet().toArray()));
    }

    @Test
    void readsDeclaredTree() {
        ToolsModule module = new ToolsModule();
        ISubsystem tools = module.getSubsystem("tools");
        ISubsystem db = module.getSubsystem("tools", "db");

        assertSame(Ping.class, module.getCommand("backup"));
        assertTrue(module.getCommandSettings("reset").isHidden());
        assertFalse(tools.getCommandSettings("status").isSubsystemIdRequired());
        assertTrue(tools.getCommandSettings("restart").isSubsystemIdRequired());
        assertSame(db, module.getSubsystem(Arrays.asList("tools", "db")));
        assertSame(tools, db.getParent());
        assertEquals("base", db.getIdParam());
        assertEquals("server name", tools.getHelp().getIdParamDescription());
        assertNull(db.getHelp().getIdParamDescription());
        assertFalse(db.isHidden());
        assertTrue(module.getSubsystem("tools", "cache").isHidden());
        assertTrue(tools.hasVisibleCommands());
        // db's only command is hidden, so db has no visible commands.
        assertFalse(db.hasVisibleCommands());
        // Only subsystems with an identity are listed, from the root down to db itself.
        assertEquals(Arrays.asList(tools, db), db.getIdDependentSystems());
        assertSame(tools, module.getSubsystem("tools", "logs").getParent());
        // Every subsystem holds a command, hidden ones included, so the module is complete.
        assertFalse(module.isIncomplete());
    }

    @Test
    void applicationOrSystemIsChosenExactlyOnce() {
        TestModule system = new TestModule() {
            @Override
            protected void configure() {
                forSystem();
            }
        };
        assertFalse(system.isApplicationModule());
        assertNull(system.getApplicationType());
        assertNull(system.getApplicationName());

        // Adding a command before choosing application or system fails.
        assertThrows(IllegalStateException.class, () -> new TestModule() {
            @Override
            protected void configure() {
                addCommand("backup", Ping.class);
            }
        });
        // The choice can be made only once.
        assertThrows(IllegalStateException.class, () -> new TestModule() {
            @Override
            protected void configure() {
                forSystem();
                forApplication("app-type", () -> "app");
            }
        });
    }

    @Test
    void refusesClosedBuildersAndUnknownNames() {
        new TestModule() {
            @Override
            protected void configure() {
                forSystem();
                SubsystemBuilder tools = subsystem("tools").command("status", Ping.class);
                // Closing a nested builder returns the builder of its parent.
                assertSame(tools, tools.subsystem("db").command("check", Ping.class).done());
                tools.done();
                // Once done, a builder refuses further commands and a second done.
                assertThrows(IllegalStateException.class, () -> tools.command("restart", Ping.class));
                assertThrows(IllegalStateException.class, tools::done);

                // locateSubsystem answers null for an unknown path, while hideSubsystem throws for
                // the same path.
                assertNull(locateSubsystem("tools", "cache"));
                assertThrows(IllegalArgumentException.class, () -> hideSubsystem("tools", "cache"));
                assertThrows(IllegalArgumentException.class, () -> hideCommand("backup"));
                // A name that is blank after trimming is refused.
                assertThrows(IllegalArgumentException.class, () -> addCommand("  ", Ping.class));
            }
        };
    }
}
