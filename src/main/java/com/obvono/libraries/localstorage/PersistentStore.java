/*
 * Typed key-value contract: setters for String, boolean and long, removal by key, and getters that
 * each take a fallback argument.
 */
package com.obvono.libraries.localstorage;

import androidx.annotation.Nullable;

public interface PersistentStore {

    void setString(String key, String value);

    void setBoolean(String key, boolean value);

    void setLong(String key, long value);

    void remove(String key);

    String getString(String name, @Nullable String def);

    boolean getBoolean(String name, boolean def);

    long getLong(String name, long def);
}
