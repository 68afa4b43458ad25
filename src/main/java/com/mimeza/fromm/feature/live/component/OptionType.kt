package com.mimeza.fromm.feature.live.component

/**
 * Whose option buttons a live screen shows (LiveComponentsKt's OptionTypeSheet): the host, an
 * artist guest, a fan, an interpreter; the playback screen's LiveOptionButtons: a fan's on air
 * (with picture-in-picture), anyone else's on air, none.
 */
enum class OptionType { MASTER, ARTI_KOA, FAN, INTERPRETER, STREAMING_PIP, STREAMING_NORMAL, NONE }
