/*
 * Fetches the emoticon packs from the repository and wraps the list unchanged in a result.
 */
package com.mimeza.fromm.domain.fan.usecases.emoticon

import repository.MyEmoticonRepository

class GetMyEmoticonPacksUseCase(val fanEmoticonRepository: MyEmoticonRepository){
    suspend operator fun invoke(): GetMyEmoticonPacksResult {
        return GetMyEmoticonPacksResult(fanEmoticonRepository.getMyEmoticonPacks())
    }
}
