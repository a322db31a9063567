/*
 * Minimal contract to store and fetch String values by String key.
 */
package com.obvono.libraries.localstorage;

public interface KeyValueStore {
    String get(String key);
    void put(String key, String value);
}
