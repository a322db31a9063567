package com.obvono.libraries.logging;

/**
 * Logs at four levels; each call returns whether the message was logged.
 */
public interface LogFilter {
    boolean info(String message);
    boolean warning(String message);
    boolean verbose(String message);
    boolean error(String message);
}
