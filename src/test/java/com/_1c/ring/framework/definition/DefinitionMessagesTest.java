/*
 * Checks that converter help texts exist and that command and converter failures validate what
 * they carry.
 */
package com._1c.ring.framework.definition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DefinitionMessagesTest {
    @Test
    void convertersHaveHelpTexts() {
        // Only the start or end of each text is compared, leaving the rest free to change.
        assertTrue(ConverterMessages.byteSizeFormat().startsWith("Byte size format: <value>"));
        assertTrue(ConverterMessages.durationFormat().startsWith("Duration format: \"<value>"));
        assertTrue(ConverterMessages.timescaleFormat().endsWith("Examples: 2 days, 1h, 10s."));
    }

    @Test
    void failuresCarryExitCodeAndMessage() {
        // Without an explicit code, the failure takes DEFAULT_CODE.
        assertEquals(CommandFailedException.DEFAULT_CODE, new CommandFailedException("failed").getCode());
        assertEquals(4, new CommandFailedException(4, "failed", new RuntimeException()).getCode());
        assertEquals("bad value", new ConverterException("bad value").getMessage());

        // Zero is refused as a failure code, as is an empty message for either exception.
        assertThrows(IllegalArgumentException.class, () -> new CommandFailedException(0, "failed"));
        assertThrows(IllegalArgumentException.class, () -> new CommandFailedException(""));
        assertThrows(IllegalArgumentException.class, () -> new ConverterException(""));
    }
}
