/*
 * Four levels, each holding a private int code from 0 for ERROR to 3 for VERBOSE; entries wraps
 * values() for Kotlin.
 */
package com.obvono.libraries.logging;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Error severity levels.
 */
public enum LogLevel {
    ERROR(0),
    WARNING(1),
    INFO(2),
    VERBOSE(3);

    private static final EnumEntries<LogLevel> entries = EnumEntriesKt.enumEntries(values());
    private final int code;

    LogLevel(int code) {
        this.code = code;
    }
}
