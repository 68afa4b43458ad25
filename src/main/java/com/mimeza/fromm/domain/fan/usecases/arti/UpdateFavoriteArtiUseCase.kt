/*
 * Hands the param's star ids, unchanged, to the repository's favorites update.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import repository.ArtiRepository

class UpdateFavoriteArtiUseCase(private val artiRepository: ArtiRepository) {

    suspend operator fun invoke(param: UpdateFavoriteArtiParam) {
        artiRepository.updateFavoriteArtis(param.starIds)
    }

}
