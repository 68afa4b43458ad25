package com.mimeza.fromm.domain.chat.usecases

import app.chat.EmoticonRepository

class GetEmoticonItemsUseCase(
    private val emoticonRepository: EmoticonRepository,
) {
    suspend operator fun invoke(param: EmoticonItemsParam) {
        TODO()
    }
}
