/*
 * Wraps a collector so that a mixed stream hands it only ArtThemeEffect values.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import kotlinx.coroutines.flow.FlowCollector

// Filters out everything but effects
class ThemeChangeFilter(val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and every other type match no branch and are dropped without being forwarded.
        when (value) {
            is ArtThemeEffect -> upstream.emit(value)
        }
    }
}
