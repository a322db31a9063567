package com.obvono.libraries.common.storage;

public interface StorageSettings {
    /**
     * Boxed Integer permits null, so callers should check before unboxing.
     */
    Integer getLimit();

    Integer getMaxSize();

    boolean isCleared();

    boolean isEnabled();

    boolean isReady();
}
