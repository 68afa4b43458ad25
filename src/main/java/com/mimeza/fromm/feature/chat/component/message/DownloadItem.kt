/*
 * Download menu entry wrapping a click callback; toString prints Download.
 */
package com.mimeza.fromm.feature.chat.component.message

data class DownloadItem(override val onClick: () -> Unit) : MessageClickHandler() {
    override fun toString(): String = "Download(onClick=$onClick)"
}
