package com.obvono.libraries.common.menu.model;

import com.obvono.libraries.navigation.utils.TextFormatter;

import org.koin.java.b;

public abstract class MenuDependencies {
    private static final TextFormatter navigator;

    static {
        // Resolved once during class initialization. A failure here surfaces as
        // ExceptionInInitializerError on first use.
        navigator = (TextFormatter) b.c(TextFormatter.class, null, null, 4, null);
    }

    public static final TextFormatter getNavigator() {
        return MenuDependencies.navigator;
    }
}
