/*
 * Cancels the emoticon download job held by the download handler, and does nothing when no job is
 * currently set.
 */
package com.mimeza.fromm.domain.chat.usecases

import com.mimeza.fromm.feature.chat.handler.EmoticonDownloadHandler
import java.util.concurrent.CancellationException

class CancelDownloadEmoticonUseCase(
    private val downloadEmoticonHandler: EmoticonDownloadHandler,
) {
    suspend operator fun invoke() {
        downloadEmoticonHandler.downloadJob?.cancel(CancellationException())
    }
}
