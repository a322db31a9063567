package com.obvono.libraries.video.model

/**
 * A call to the page's adapter: its method, the URL it takes and the page it came from.
 */
data class VideoSessionInfo(
    val method: String,
    val param: String,
    val originUrl: String
)
