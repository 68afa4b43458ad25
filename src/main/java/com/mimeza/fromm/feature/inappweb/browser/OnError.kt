/*
 * Browser event carrying a load error's code, description, URL and main-frame flag.
 */
package com.mimeza.fromm.feature.inappweb.browser

internal data class OnError(
    val errorCode: Int,
    val description: String,
    val failingUrl: String,
    val isForMainFrame: Boolean,
) : BrowserEvent()
