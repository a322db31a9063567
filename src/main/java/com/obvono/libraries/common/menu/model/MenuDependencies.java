package com.obvono.libraries.common.menu.model;

import com.obvono.libraries.navigation.utils.TextFormatter;

import org.koin.java.KoinJavaComponent;

public abstract class MenuDependencies {
    private static final TextFormatter navigator;

    static {
        // Resolved once during class initialization. A failure here surfaces as
        // ExceptionInInitializerError on first use.
        navigator = KoinJavaComponent.get(TextFormatter.class);
    }

    public static final TextFormatter getNavigator() {
        return MenuDependencies.navigator;
    }
}
