/*
 * Puts a CopyUrl event's url on the Compose clipboard as plain text.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

/**
 * URL 복사 이벤트를 처리합니다.
 */
suspend fun handleCopyUrl(
    event: CopyUrl,
    clipboard: Clipboard,
) {
    val clipData = ClipData.newPlainText("", event.url)
    // setClipEntry suspends, so this must run inside a coroutine.
    clipboard.setClipEntry(ClipEntry(clipData))
}
