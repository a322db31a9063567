/*
 * Two calls: read back every remembered id, or remember one more.
 */
package com.obvono.libraries.video.storage

/**
 * The ids of the streams this device published, so it never subscribes to its own.
 */
interface VideoStorage {
    fun loadPreviousStreamIds(): Collection<String>
    fun savePreviousStreamId(id: String)
}
