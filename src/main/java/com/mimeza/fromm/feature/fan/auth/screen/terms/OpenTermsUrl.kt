/*
 * An effect that carries the terms page address to open.
 */
package com.mimeza.fromm.feature.fan.auth.screen.terms

data class OpenTermsUrl(
    val url: String
): TermsEvent
