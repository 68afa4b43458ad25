/*
 * Wraps the pack list that GetMyEmoticonPacksUseCase returns; toString labels it Result.
 */
package com.mimeza.fromm.domain.fan.usecases.emoticon

import com.mimeza.fromm.domain.model.fan.EmoticonPackItem

data class GetMyEmoticonPacksResult(val emoticonPacks: List<EmoticonPackItem>) {
    override fun toString(): String = "Result(emoticonPacks=$emoticonPacks)"
}
