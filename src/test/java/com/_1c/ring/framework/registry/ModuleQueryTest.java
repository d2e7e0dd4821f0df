/*
 * Checks parsing of module queries of the form name[@version][:architecture] and the exact
 * messages for bad queries. It also checks that a ModuleId's text parses back to an equal id.
 */
package com._1c.ring.framework.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com._1c.chassis.gears.env.Architecture;

import org.junit.jupiter.api.Test;

class ModuleQueryTest {
    @Test
    void parsesQuery() {
        ModuleQuery query = ModuleQuery.fromString("demo@8.3.18.1208:x86_64");

        assertEquals("demo", query.getName());
        assertEquals("8.3.18.1208", query.getVersion().toString());
        assertEquals(Architecture.x86_64, query.getArchitecture());
        // The builder route and the parsed text give equal queries.
        assertEquals(ModuleQuery.forName("demo").withVersion(Version.valueOf("8.3.18.1208"))
                .forArchitecture(Architecture.x86_64), query);
    }

    @Test
    void partsAreOptionalAndLastSeparatorsSplit() {
        ModuleQuery plain = ModuleQuery.fromString("demo");
        assertNull(plain.getVersion());
        assertNull(plain.getArchitecture());

        // The text splits at the last @, so the name keeps the first one.
        ModuleQuery named = ModuleQuery.fromString("mail@home@2.1");
        assertEquals("mail@home", named.getName());
        assertEquals(Version.valueOf("2.1"), named.getVersion());
        // Versions compare as number lists: 2.1 has two parts and 2.1.0 has three, so they differ.
        assertNotEquals(Version.valueOf("2.1"), Version.valueOf("2.1.0"));
    }

    @Test
    void badQueriesAreRefusedWithTheirOwnMessages() {
        // arm is no known architecture, so the architecture message is used.
        assertMessage("The architecture is not supported or not specified.", "demo@1.0:arm");
        assertMessage("The version is invalid or not specified.", "demo@1.x");
        // An empty version after @ gets the same message as a malformed one.
        assertMessage("The version is invalid or not specified.", "demo@");
        assertMessage("The module name is required. Syntax: <module name>[@<version>][:<architecure>]", "@1.0:x86");
        // The text is only digits, yet too large for an int, so parsing fails.
        assertThrows(VersionFormatException.class, () -> Version.valueOf("99999999999"));
    }

    @Test
    void moduleIdTextReadsBack() {
        ModuleId id = new ModuleId("demo", Version.valueOf("2021.3.4"), Architecture.x86);
        ModuleQuery query = ModuleQuery.fromString(id.toString());

        // toString uses the same name@version:architecture form that fromString reads.
        assertEquals("demo@2021.3.4:x86", id.toString());
        assertEquals(id, new ModuleId(query.getName(), query.getVersion(), query.getArchitecture()));
        assertNotEquals(id, new ModuleId("demo", Version.valueOf("2021.3.4"), Architecture.x86_64));
        // An empty module name is refused.
        assertThrows(IllegalArgumentException.class, () -> new ModuleId("", Version.valueOf("1"), Architecture.x86));
    }

    private static void assertMessage(String message, String query) {
        assertEquals(message, assertThrows(InvalidModuleQueryException.class,
                () -> ModuleQuery.fromString(query)).getMessage());
    }
}
