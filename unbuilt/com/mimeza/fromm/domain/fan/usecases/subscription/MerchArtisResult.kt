package com.mimeza.fromm.domain.fan.usecases.subscription

import friends.StarProfile

/**
 * artis are in ascending sortNumber order when built by LoadMerchArtisUseCase.
 */
data class MerchArtisResult(val artis: List<StarProfile>) {
    override fun toString(): String = "Result(artis=$artis)"
}
