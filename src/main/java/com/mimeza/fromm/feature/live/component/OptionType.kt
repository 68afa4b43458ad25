package com.mimeza.fromm.feature.live.component

/** Whose option buttons a live screen shows (LiveComponentsKt's OptionTypeSheet): the host, an artist guest, a fan, an interpreter. */
enum class OptionType { MASTER, ARTI_KOA, FAN, INTERPRETER }
