/*
 * Fetches the emoticon items of one pack from the repository and wraps them unchanged in a result.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.EmoticonRepository

class GetEmoticonItemsUseCase(
    private val emoticonRepository: EmoticonRepository,
) {
    suspend operator fun invoke(param: EmoticonPackParam): GetEmoticonItemsResult {
        val items = emoticonRepository.getEmoticonItems(param.packId)
        return GetEmoticonItemsResult(items = items)
    }
}
