/*
 * Command that always returns pong and has neither a description nor parameter descriptions,
 * shared by the definition tests.
 */
package com._1c.ring.framework.definition;

import java.util.Optional;

/**
 * Command used by the tests' modules and subsystems.
 */
public class Ping implements ICommand<String> {
    @Override
    public Optional<String> execute() {
        return Optional.of("pong");
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getParameterDescription(String parameterName) {
        return null;
    }
}
