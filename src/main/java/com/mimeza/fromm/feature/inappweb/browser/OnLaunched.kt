/*
 * Browser event carrying the address the browser was launched with.
 */
package com.mimeza.fromm.feature.inappweb.browser

data class OnLaunched(val url: String) : BrowserEvent()
