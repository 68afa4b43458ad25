package com.mimeza.fromm.feature.mediadetail

/** Kind of message the media detail screen shows; each maps to one string in TypeStringCallback. */
enum class Type {
    Notice,
    Warn,
    Error,
}
