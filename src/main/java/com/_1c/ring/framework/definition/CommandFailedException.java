package com._1c.ring.framework.definition;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

/**
 * Exception that commands can throw to print command fail information in framework.
 *
 * <p>The exception can be called only in validation and process methods of commands (or methods of converters).
 * The framework will cut full exception trace and show only message in console. Implementors are responsible of
 * printing all necessary information in message. </p>
 */
public final class CommandFailedException extends RuntimeException {
    /** Default exit code. */
    public static final int DEFAULT_CODE = 1;

    private final int code;

    /**
     * Constructor of new exception.
     * Exit code for exception will be set to default.
     *
     * @param message message of exception.
     */
    public CommandFailedException(String message) {
        this(DEFAULT_CODE, message);
    }

    /**
     * Constructor of new exception with cause exception.
     * Exit code for exception will be set to default.
     *
     * @param message message of exception.
     * @param cause error cause
     */
    public CommandFailedException(String message, Throwable cause) {
        this(DEFAULT_CODE, message, cause);
    }

    /**
     * Constructor of new exception.
     *
     * @param code exit code of application.
     * @param message message of exception.
     */
    public CommandFailedException(int code, String message) {
        super(message);
        // The exit code is checked only after super(message) has run; a code of zero or less is
        // rejected so that a failure never looks like a normal exit with code 0.
        Preconditions.checkArgument(code > 0, "code must be positive integer");
        // A message is required because the framework shows only the message to the user, not the
        // stack trace.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(message), "message must not be null or empty");
        this.code = code;
    }

    /**
     * Constructor of new exception with cause exception.
     *
     * @param code exit code of application.
     * @param message message of exception.
     * @param cause error cause
     */
    public CommandFailedException(int code, String message, Throwable cause) {
        // The same rules apply as in the constructor without a cause; the cause itself may be
        // null.
        super(message, cause);
        Preconditions.checkArgument(code > 0, "code must be positive integer");
        Preconditions.checkArgument(!Strings.isNullOrEmpty(message), "message must not be null or empty");
        this.code = code;
    }

    /**
     * @return exit code connected with exception.
     */
    public int getCode() {
        return code;
    }
}
