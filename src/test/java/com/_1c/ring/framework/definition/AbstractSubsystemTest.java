/*
 * Drives AbstractSubsystem without a module. The constructor with a parent links the child into
 * it, identities govern which id commands may exist, and isIncomplete and getSubsystem report on
 * the tree below a node.
 */
package com._1c.ring.framework.definition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class AbstractSubsystemTest {
    static final class Sub extends AbstractSubsystem {
        Sub(String name) {
            super(name);
        }

        Sub(AbstractSubsystem parent, String name) {
            // Registers the new subsystem in parent, which is why root.getSubsystem("child") finds
            // it without an explicit add.
            super(parent, name);
        }
    }

    @Test
    void buildsSubsystemsDirectly() {
        Sub root = new Sub(" root ");
        Sub child = new Sub(root, "child");
        root.setIdentity("server");
        child.addIdCommand("restart", Ping.class);
        child.addCommand("status", Ping.class);
        child.setHelp(() -> "child help");
        child.hideCommand("status");

        assertEquals("root", root.getName());
        assertSame(child, root.getSubsystem("child"));
        assertSame(root, child.getParent());
        assertTrue(child.getCommandSettings("restart").isSubsystemIdRequired());
        assertTrue(child.getCommandSettings("status").isHidden());
        child.showCommand("status");
        assertFalse(child.getCommandSettings("status").isHidden());
        child.hide();
        assertTrue(child.isHidden());
        child.show();
        assertFalse(child.isHidden());

        child.removeCommand("status");
        assertNull(child.getCommand("status"));
        // Removing a subsystem, by object or by name, clears its parent; adding it back restores
        // the parent.
        root.removeSubsystem(child);
        assertNull(root.getSubsystem("child"));
        assertNull(child.getParent());
        root.addSubsystem(child);
        assertSame(root, child.getParent());
        root.removeSubsystem("child");
        assertTrue(root.getSubsystems().isEmpty());
        assertNull(child.getParent());
    }

    @Test
    void idCommandsNeedAnIdentityOnThisLevelOrAbove() {
        Sub root = new Sub("root");
        Sub child = new Sub(root, "child");
        // Neither child nor root has an identity yet, so the id command is refused.
        assertThrows(IllegalStateException.class, () -> child.addIdCommand("restart", Ping.class));

        root.setIdentity("server");
        child.addIdCommand("restart", Ping.class);
        root.addIdCommand("stop", Ping.class);
        // root's own stop and child's restart depend on root's identity, so it cannot be cleared
        // and keeps its value.
        assertThrows(IllegalStateException.class, () -> root.setIdentity(null));
        assertEquals("server", root.getIdParam());

        child.setIdentity("instance");
        // An empty identity clears the value; this is allowed because root's identity still covers
        // child's restart.
        child.setIdentity("");
        assertNull(child.getIdParam());

        Sub lone = new Sub(new Sub("top"), "lone");
        lone.setIdentity("id");
        lone.addIdCommand("run", Ping.class);
        // top has no identity, so lone's identity is the only one behind run and cannot be
        // cleared.
        assertThrows(IllegalStateException.class, () -> lone.setIdentity(null));
    }

    @Test
    void idDependentSystemsRunFromTheRoot() {
        Sub root = new Sub("root");
        Sub middle = new Sub(root, "middle");
        Sub leaf = new Sub(middle, "leaf");
        root.setIdentity("server");
        leaf.setIdentity("base");

        // middle has no identity and is skipped; the list holds the identified levels from the
        // root down to the node itself.
        assertEquals(Arrays.asList(root, leaf), leaf.getIdDependentSystems());
        assertEquals(Collections.singletonList(root), middle.getIdDependentSystems());
    }

    @Test
    void emptySubsystemsAreIncompleteAndMissingStepsGiveNull() {
        Sub root = new Sub("root");
        assertTrue(root.isIncomplete());
        Sub child = new Sub(root, "child");
        root.addCommand("status", Ping.class);
        // A command on root is not enough while child is still empty.
        assertTrue(root.isIncomplete());
        child.addCommand("status", Ping.class);
        assertFalse(root.isIncomplete());

        assertNull(root.getSubsystem("missing", "child"));
        // A missing step yields null wherever it falls in the path.
        assertNull(root.getSubsystem(Arrays.asList("child", "missing")));
        // The name is trimmed before the check, so a name of blanks only is refused.
        assertThrows(IllegalArgumentException.class, () -> new Sub(" "));
        assertThrows(IllegalArgumentException.class, () -> child.hideCommand("missing"));
    }
}
