/*
 * Wraps a callback so each invocation goes straight to receiver.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider

internal class DialogRequestForwarder(
    private val receiver: (AudioSliderExternalEffect) -> Unit,
) : (AudioSliderExternalEffect) -> Unit by receiver
