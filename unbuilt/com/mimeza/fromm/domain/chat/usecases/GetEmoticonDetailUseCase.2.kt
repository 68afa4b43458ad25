package com.mimeza.fromm.domain.chat.usecases

import app.chat.EmoticonRepository
import kotlinx.coroutines.coroutineScope

class GetEmoticonDetailUseCase(private val repository: EmoticonRepository) {

    suspend operator fun invoke(param: GetEmoticonDetailParam): EmoticonResult = coroutineScope {
        val emoticon = repository.getPack(hostChatRoomId = param.hostChatRoomId, packId = param.packId)
        // The purchase button shows for every payStatus except exactly "use", and the comparison
        // is case-sensitive.
        EmoticonResult(
            emoticon = emoticon,
            isPurchaseButtonVisible = emoticon.payStatus != "use",
        )
    }

}
