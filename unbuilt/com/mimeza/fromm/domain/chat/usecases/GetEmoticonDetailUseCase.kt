package com.mimeza.fromm.domain.chat.usecases

import app.chat.EmoticonRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetEmoticonDetailUseCase(
    private val repository: EmoticonRepository,
) {
    suspend operator fun invoke(
        args: GetEmoticonDetailParam,
    ): EmoticonResult = coroutineScope {
        // Detail and button visibility load concurrently. If either fails, coroutineScope cancels
        // the other and invoke throws.
        val deferredEmoticon = async {
            repository.fetchEmoticonDetail(args.hostChatRoomId, args.packId)
        }
        val deferredIsPurchaseButtonVisible = async {
            repository.getIsPurchaseButtonVisible()
        }
        val emoticon = deferredEmoticon.await()
        val isPurchaseButtonVisible = deferredIsPurchaseButtonVisible.await()

        EmoticonResult(
            emoticon = emoticon,
            isPurchaseButtonVisible = isPurchaseButtonVisible,
        )
    }
}
