/*
 * Returns a chat state for an emoticon pack. If the repository already marks the pack downloaded,
 * it succeeds without calling the handler. Otherwise it reads the pack's items, has the handler
 * download them and saves the local items it returns. Cancellation and other exceptions become
 * separate result objects instead of being thrown.
 */
package com.mimeza.fromm.domain.chat.usecases

import com.mimeza.fromm.feature.chat.handler.EmoticonDownloadHandler
import app.chat.EmoticonRepository
import java.util.concurrent.CancellationException

/** Downloads an emoticon pack and stores it, unless it is already stored. */
class DownloadEmoticonUseCase(
    private val downloadEmoticonHandler: EmoticonDownloadHandler,
    private val emoticonRepository: EmoticonRepository,
) {
    suspend operator fun invoke(param: PackIdParam): ChatStateBase {
        return try {
            val packId = param.packId
            if (emoticonRepository.isEmoticonPackDownloaded(packId)) {
                DownloadEmoticonSuccess
            } else {
                val emoticons =
                    emoticonRepository.getEmoticonItems(packId)
                val localEmoticons =
                    downloadEmoticonHandler.downloadEmoticon(packId, emoticons)
                // Saving runs only after the whole download returns, so a failure leaves the pack
                // unmarked and a later call tries again.
                emoticonRepository.saveDownloadedEmoticonPack(
                    packId,
                    localEmoticons,
                )
                DownloadEmoticonSuccess
            }
        } catch (e: CancellationException) {
            // This branch must come before the general one, because CancellationException is
            // itself an Exception.
            DownloadEmoticonCancelled
        } catch (e: Exception) {
            DownloadEmoticonResults
        }
    }
}

object DownloadEmoticonSuccess : ChatStateBase()

object DownloadEmoticonCancelled : ChatStateBase()

/** The download failed with anything other than a cancellation. */
object DownloadEmoticonResults : ChatStateBase()
