/*
 * Signals a failed conversion; both constructors reject a null or empty message before passing it
 * to RuntimeException.
 */
package com._1c.ring.framework.definition;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

/**
 * Runtime exception that indicates that converter cannot convert object.
 */
public final class ConverterException extends RuntimeException {
    public ConverterException(String message) {
        super(assumeNotBlank(message));
    }

    public ConverterException(String message, Throwable cause) {
        super(assumeNotBlank(message), cause);
    }

    /**
     * Runs inside the super(...) call; a message made only of spaces still passes.
     */
    private static String assumeNotBlank(String in) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(in));
        return in;
    }

}
