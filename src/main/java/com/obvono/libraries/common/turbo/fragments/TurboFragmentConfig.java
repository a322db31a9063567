package com.obvono.libraries.common.turbo.fragments;

/**
 * Pairs an animation flag with a destination string; both are fixed at construction.
 */
public final class TurboFragmentConfig {
    private final boolean animated;
    private final String destination;

    public TurboFragmentConfig(boolean animated, String destination) {
        this.animated = animated;
        this.destination = destination;
    }
}
