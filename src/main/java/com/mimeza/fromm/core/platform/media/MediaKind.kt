package com.mimeza.fromm.core.platform.media

/** The kind of media a download or viewer handles. */
enum class MediaKind {
    IMAGE, VIDEO, AUDIO
}
