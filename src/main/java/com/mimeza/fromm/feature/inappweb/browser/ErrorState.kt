/*
 * Wraps a Throwable as an MviMarker, printed under the name Error.
 */
package com.mimeza.fromm.feature.inappweb.browser

import com.mimeza.fromm.core.architecture.mvi.MviMarker

internal data class ErrorState(val throwable: Throwable) : MviMarker {
    override fun toString(): String = "Error(throwable=$throwable)"
}
