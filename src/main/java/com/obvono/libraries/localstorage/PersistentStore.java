package com.obvono.libraries.localstorage;

import androidx.annotation.Nullable;

public interface PersistentStore {

    void setString(String key, String value);

    void setBoolean(String key, boolean value);

    void setLong(String key, long value);

    void remove(String key);

    String getString(String name, @Nullable String def);

    // Applies the default value (null) to the second argument when its bit is set in the mask.
    static String getString2Default(PersistentStore store, String key, String defaultValue, int mask, Object superMarker) {
        // A non-null marker always throws, so only null is accepted.
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: get");
        }
        // Bit 2 selects this default. With mask 2 any given default becomes null, and with mask 0
        // it is passed through.
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return store.getString(key, defaultValue);
    }

    boolean getBoolean(String name, boolean def);

    long getLong(String name, long def);
}
