package com.obvono.libraries.video.model

/**
 * A call to the page's adapter: its method, the URL it takes and the page it came from.
 */
data class VideoSessionInfo(
    val destination: String,
    val arguments: String,
    val options: String
)
