/*
 * Event carrying edited post text plus the selection's start and end positions.
 */
package com.mimeza.fromm.feature.inappweb.browser

data class PostContentChanged(val content: String, val selectionStartAt: Int, val selectionEndAt: Int) : BrowserEvent()
