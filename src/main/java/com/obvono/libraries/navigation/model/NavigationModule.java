package com.obvono.libraries.navigation.model;

import org.koin.java.KoinJavaComponent;

import com.obvono.libraries.navigation.utils.UrlResolver;

public abstract class NavigationModule {
    /**
     * Resolved once when the class initializes; every getUrlResolver call returns this same instance.
     */
    private static final UrlResolver urlResolver = KoinJavaComponent.get(UrlResolver.class);

    public static final UrlResolver getUrlResolver() {
        return urlResolver;
    }
}
