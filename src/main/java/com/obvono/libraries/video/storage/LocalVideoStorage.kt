/*
 * Keeps the ids as one comma-joined string under a single store key.
 */
package com.obvono.libraries.video.storage

import com.obvono.libraries.localstorage.PersistentStore

class LocalVideoStorage(private val store: PersistentStore) : VideoStorage {

    override fun loadPreviousStreamIds(): Collection<String> =
        store.getString(KEY_STREAM_IDS, null)?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()

    override fun savePreviousStreamId(id: String) {
        // Reads the whole list and rewrites it with the new id appended, so saving "a" then "b"
        // stores "a,b".
        store.setString(KEY_STREAM_IDS, (loadPreviousStreamIds() + id).joinToString(","))
    }

    companion object {
        private const val KEY_STREAM_IDS = "KEY_PREVIOUS_STREAM_IDS"
    }
}
