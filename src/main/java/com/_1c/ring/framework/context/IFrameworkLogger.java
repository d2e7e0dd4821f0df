package com._1c.ring.framework.context;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Interface for platform-independent framework logger.
 *
 * <p>Basically this is simplified slf4j {@link org.slf4j.Logger} interface (plus additional {@link #setLevel setLevel()}
 * and stacktrace handling) - most loggers can be easy adapted to it.
 *
 * <p>All loggers must implement this interface.
 *
 * <p>Logger encapsulate appender, so there is no way (and need) to obtain (or explicitly close/clear/etc) appender
 * directly.
 */
@ThreadSafe
public interface IFrameworkLogger {
    /**
     * @return true if TRACE level enabled.
     */
    boolean isTraceEnabled();
    /**
     * @return true if DEBUG level enabled.
     */
    boolean isDebugEnabled();
    /**
     * @return true if INFO level enabled.
     */
    boolean isInfoEnabled();
    /**
     * @return true if WARN level enabled.
     */
    boolean isWarnEnabled();
    /**
     * @return true if ERROR level enabled.
     */
    boolean isErrorEnabled();
    /**
     * Log message at the TRACE level.
     */
    void trace(@Nullable String msg);
    /**
     * Log parametrized message at the TRACE level.
     */
    void trace(@Nullable String template, @Nullable Object arg);
    /**
     * Log parametrized message at the TRACE level.
     */
    void trace(@Nullable String template, @Nullable Object arg1, @Nullable Object arg2);
    /**
     * Log parametrized message at the TRACE level.
     */
    void trace(@Nullable String template, Object... arguments);
    /**
     * Log exception at the TRACE level.
     */
    void trace(@Nullable String msg, @Nullable Throwable t);
    /**
     * Log message at the DEBUG level.
     */
    void debug(@Nullable String msg);
    /**
     * Log parametrized message at the DEBUG level.
     */
    void debug(@Nullable String template, @Nullable Object arg);
    /**
     * Log parametrized message at the DEBUG level.
     */
    void debug(@Nullable String template, @Nullable Object arg1, @Nullable Object arg2);
    /**
     * Log parametrized message at the DEBUG level.
     */
    void debug(@Nullable String template, Object... arguments);
    /**
     * Log exception at the DEBUG level.
     */
    void debug(@Nullable String msg, @Nullable Throwable t);
    /**
     * Log message at the INFO level.
     */
    void info(@Nullable String msg);
    /**
     * Log parametrized message at the INFO level.
     */
    void info(@Nullable String template, @Nullable Object arg);
    /**
     * Log parametrized message at the INFO level.
     */
    void info(@Nullable String template, @Nullable Object arg1, @Nullable Object arg2);
    /**
     * Log parametrized message at the INFO level.
     */
    void info(@Nullable String template, Object... arguments);
    /**
     * Log exception at the INFO level.
     */
    void info(@Nullable String msg, @Nullable Throwable t);
    /**
     * Log message at the WARN level.
     */
    void warn(@Nullable String msg);
    /**
     * Log parametrized message at the WARN level.
     */
    void warn(@Nullable String template, @Nullable Object arg);
    /**
     * Log parametrized message at the WARN level.
     */
    void warn(@Nullable String template, @Nullable Object arg1, @Nullable Object arg2);
    /**
     * Log parametrized message at the WARN level.
     */
    void warn(@Nullable String template, Object... arguments);
    /**
     * Log exception at the WARN level.
     */
    void warn(@Nullable String msg, @Nullable Throwable t);
    /**
     * Log message at the ERROR level.
     */
    void error(@Nullable String msg);
    /**
     * Log parametrized message at the ERROR level.
     */
    void error(@Nullable String template, @Nullable Object arg);
    /**
     * Log parametrized message at the ERROR level.
     */
    void error(@Nullable String template, @Nullable Object arg1, @Nullable Object arg2);
    /**
     * Log parametrized message at the ERROR level.
     */
    void error(@Nullable String template, Object... arguments);
    /**
     * Log exception at the ERROR level.
     */
    void error(@Nullable String msg, @Nullable Throwable t);

    /**
     * Sets the level of this logger.
     */
    void setLevel(Level level);

    /**
     * Force enabling stacktrace printing in all messages.
     */
    void enableStackTraces();
    /**
     * Enables stacktrace printing only in trace/debug level messages and only in messages with exceptions.
     */
    void disableStackTraces();

    /** Enumeration of log levels. */
    enum Level {
        /**
         * Priorities rise with severity in steps of ten, so comparing priorities orders levels,
         * for example WARN (30) is at or above INFO (20).
         */
        TRACE(0), DEBUG(10), INFO(20), WARN(30), ERROR(40);
        /**
         * Set once by the constructor and never changed afterwards.
         */
        private int priority;
        Level(int priority) {
            this.priority = priority;
        }
        /**
         * @return priority of this logger level.
         */
        public int getPriority() {
            // Only the relative order of the values matters to callers; the gaps between them
            // carry no meaning in this code.
            return priority;
        }
    }
}
