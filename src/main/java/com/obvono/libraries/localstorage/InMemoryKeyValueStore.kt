/*
 * Keeps string values in a map held in memory, lost with the instance.
 */
package com.obvono.libraries.localstorage

class InMemoryKeyValueStore : KeyValueStore {
    private val map = linkedMapOf<String, String?>()

    override fun put(key: String, value: String?) {
        map[key] = value
    }

    override fun get(key: String): String? = map[key]
}
