package com.obvono.libraries.components;

/**
 * Holds one public static int, titleFont; it is not final and can be reassigned.
 */
public abstract class ComponentTextIds {
    public static int titleFont = 0x7F090003;
}
