/*
 * Three-value enum; UNKNOWN is declared first, so its ordinal is zero.
 */
package com.obvono.libraries.matomo.enums;

public enum ScreenOrientation {
    UNKNOWN,
    PORTRAIT,
    LANDSCAPE
}
