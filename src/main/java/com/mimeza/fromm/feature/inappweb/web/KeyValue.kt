package com.mimeza.fromm.feature.inappweb.web

/** One cookie of a page load: its name and value. */
data class KeyValue(val key: String, val value: String)
