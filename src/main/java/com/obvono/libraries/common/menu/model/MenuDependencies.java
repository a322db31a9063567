/*
 * Resolves a UrlResolver from Koin once, when the class initialises, and returns that instance
 * from getUrlResolver; Koin must already be started by then.
 */
package com.obvono.libraries.common.menu.model;

import com.obvono.libraries.navigation.utils.UrlResolver;

import org.koin.java.KoinJavaComponent;

public abstract class MenuDependencies {
    private static final UrlResolver urlResolver;

    static {
        urlResolver = KoinJavaComponent.get(UrlResolver.class);
    }

    public static final UrlResolver getUrlResolver() {
        return MenuDependencies.urlResolver;
    }
}
