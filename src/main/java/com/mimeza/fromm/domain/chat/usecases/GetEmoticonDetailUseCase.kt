package com.mimeza.fromm.domain.chat.usecases

import app.chat.EmoticonRepository
import app.chat.message.EmoticonPack

class GetEmoticonDetailUseCase(
    private val repository: EmoticonRepository,
) {
    /** The pack and its items as the room's arti offers them; the purchase button shows only for a pack still to buy. */
    suspend operator fun invoke(
        args: GetEmoticonDetailParam,
    ): EmoticonResult {
        val emoticon = repository.getEmoticonDetail(args.packId, args.hostChatRoomId)
        return EmoticonResult(
            emoticon = emoticon,
            isPurchaseButtonVisible = emoticon.pack.purchaseState == EmoticonPack.PurchaseState.NEED_PURCHASE,
        )
    }
}
