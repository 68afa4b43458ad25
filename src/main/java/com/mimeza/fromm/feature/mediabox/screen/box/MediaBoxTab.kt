package com.mimeza.fromm.feature.mediabox.screen.box

/** The media box tabs in display order; a route's tabName is the lowercased constant name. */
enum class MediaBoxTab {
    IMAGE,
    AUDIO,
}
