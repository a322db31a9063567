package com.obvono.libraries.common.storage;

/**
 * Read-only settings: two nullable Integer logo values and three boolean flags.
 */
public interface StorageSettings {
    Integer getLogo();

    Integer getRhsLogo();

    boolean isFlagSecureEnabled();

    boolean isAlwaysHideMenu();

    boolean isShowMenu();
}
