package com.obvono.libraries.navigation.model;

import org.koin.java.KoinJavaComponent;

import com.obvono.libraries.navigation.utils.TextFormatter;

public abstract class NavigationModule {
    /**
     * Resolved once when the class initializes; every getUtils call returns this same instance.
     */
    private static final TextFormatter utils = KoinJavaComponent.get(TextFormatter.class);

    public static final TextFormatter getUtils() {
        return utils;
    }
}
