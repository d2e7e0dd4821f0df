/*
 * Checks that each registry exception keeps the data it is built with and refuses a missing value,
 * whether null or empty text.
 */
package com._1c.ring.framework.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com._1c.chassis.gears.env.Architecture;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class RegistryExceptionsTest {
    @Test
    void exceptionsCarryTheirData() {
        ModuleId first = new ModuleId("demo", Version.valueOf("1.0"), Architecture.x86);
        ModuleId second = new ModuleId("demo", Version.valueOf("1.1"), Architecture.x86);
        Path file = Paths.get("instances.json");

        // The very Path object given is returned, not a copy.
        assertSame(file, new CantWriteInstanceRegistryFileException("cannot write", file).getFile());
        assertEquals("ring.yml", new CommandRegistryConfigNotFoundException("not found", "ring.yml").getDefaultFile());
        assertEquals("i.json", new InstanceRegistryConfigNotFoundException("not found", "i.json").getDefaultFile());
        // DuplicatedModuleException returns the same ModuleId instance it received.
        assertSame(first, new DuplicatedModuleException("duplicated", first).getModuleId());
        DuplicatedModuleFileException sameFile = new DuplicatedModuleFileException("same jar", first, second);
        // toString names the class and prints both ids in their name@version:architecture form.
        assertEquals("DuplicatedModuleFileException{first=demo@1.0:x86, second=demo@1.1:x86}", sameFile.toString());
    }

    @Test
    void exceptionsRefuseMissingData() {
        // Each constructor below refuses null or empty data with IllegalArgumentException rather
        // than building a failure without it.
        assertThrows(IllegalArgumentException.class, () -> new CantWriteInstanceRegistryFileException("m", null));
        assertThrows(IllegalArgumentException.class, () -> new CommandRegistryConfigNotFoundException("m", ""));
        assertThrows(IllegalArgumentException.class, () -> new DuplicatedModuleException("m", null));
        assertThrows(IllegalArgumentException.class, () -> new ModuleNotRegisteredException(null));
        assertThrows(IllegalArgumentException.class, () -> new InstanceNotExistException(null));
    }
}
