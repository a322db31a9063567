/*
 * Holds one int constant as a static, non-final field named appTheme.
 */
package com.obvono.libraries.video;

public abstract class ThemeIds {
    public static int appTheme = 2132017152;
}
