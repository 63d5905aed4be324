package io.lannotor.client;

/**
 * Logging level to show http message data.
 */
public enum LogLevel {

    /**
     * No logs.
     */
    NONE(logging.HttpLogLevel.NONE),

    /**
     * Logs request and response lines.
     */
    BASIC(logging.HttpLogLevel.BASIC),

    /**
     * Logs request and response lines and their respective headers.
     */
    HEADERS(logging.HttpLogLevel.HEADERS),

    /**
     * Logs request and response lines with their respective headers and bodies (if present).
     */
    BODY(logging.HttpLogLevel.BODY);

    /**
     * Underlying HTTP logging level.
     */
    private final logging.HttpLogLevel level;

    /**
     * Each constant wraps the HttpLogLevel of the same name; declaration order runs from least to
     * most detail.
     */
    LogLevel(logging.HttpLogLevel level) {
        this.level = level;
    }

    /**
     * Get the underlying HTTP logging level.
     *
     * @return current log level.
     */
    public logging.HttpLogLevel getValue() {
        return level;
    }
}
