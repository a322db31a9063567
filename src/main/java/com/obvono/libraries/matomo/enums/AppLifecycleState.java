/*
 * Two-value enum, FOREGROUND then BACKGROUND, with no fields or methods.
 */
package com.obvono.libraries.matomo.enums;

public enum AppLifecycleState {
    FOREGROUND,
    BACKGROUND
}
