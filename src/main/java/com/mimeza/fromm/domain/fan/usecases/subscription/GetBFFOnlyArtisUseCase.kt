/*
 * Loads every arti from ArtiRepository and keeps only those whose addBestFriendOnly flag is set,
 * copied into a new ArrayList.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

import repository.ArtiRepository

class GetBFFOnlyArtisUseCase(private val artiRepository: ArtiRepository) {

    suspend operator fun invoke(): BffOnlyArtistsResult {
        val result = artiRepository.getArtis()
        return BffOnlyArtistsResult(ArrayList(result.filter { it.addBestFriendOnly }))
    }
}
