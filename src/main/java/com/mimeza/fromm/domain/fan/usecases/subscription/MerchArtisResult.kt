package com.mimeza.fromm.domain.fan.usecases.subscription

import app.model2.MerchArti

/**
 * artis are in the order the repository returned them.
 */
data class MerchArtisResult(val artis: List<MerchArti>) {
    override fun toString(): String = "Result(artis=$artis)"
}
