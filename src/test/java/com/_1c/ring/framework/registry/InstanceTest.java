/*
 * Checks Instance construction. Names are normalized to lower case and validated with specific
 * messages, and the root must be an absolute path given as text or as a Path.
 */
package com._1c.ring.framework.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class InstanceTest {
    /**
     * The working directory made absolute, so the root check passes wherever the tests run.
     */
    private static final String ROOT = Paths.get("").toAbsolutePath().toString();

    @Test
    void checksInstance() {
        Instance instance = new Instance("Project", "Main-1", ROOT);

        assertEquals("main-1", instance.getName());
        // Equality ignores the name's original case and accepts the root as a Path as well as
        // text.
        assertEquals(instance, new Instance("Project", "main-1", Paths.get(ROOT)));
    }

    @Test
    void badNamesAreRefusedWithMessages() {
        assertNameMessage("Component instance name must not be empty.", "");
        assertNameMessage("Invalid component instance name: \"a#b c\". "
                + "An instance name cannot contain special characters.", "a#b c");
        assertNameMessage("Invalid component instance name: \"a\tb\". "
                + "An instance name cannot contain whitespaces.", "a\tb");
    }

    @Test
    void rootMustBeAbsolute() {
        InvalidInstanceRootException relative = assertThrows(InvalidInstanceRootException.class,
                () -> new Instance("Project", "main", "data/main"));
        assertEquals("Invalid component instance directory data/main for instance \"main\".", relative.getMessage());
        assertEquals("main", relative.getInstanceName());
        assertEquals("data/main", relative.getInstanceRoot());

        // An empty root is refused too; its empty text leaves two spaces in the message.
        assertEquals("Invalid component instance directory  for instance \"main\".",
                assertThrows(InvalidInstanceRootException.class, () -> new Instance("Project", "main", "")).getMessage());
        assertThrows(InvalidInstanceRootException.class, () -> new Instance("Project", "main", Paths.get("data")));
        // assertThrows accepts subclasses, so a null Path may be refused by
        // InvalidInstanceRootException or any other IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new Instance("Project", "main", (Path)null));
    }

    private static void assertNameMessage(String message, String name) {
        // Compares the whole message of the name exception, not just its type.
        assertEquals(message, assertThrows(InvalidInstanceNameException.class,
                () -> new Instance("Project", name, ROOT)).getMessage());
    }
}
