/*
 * Adds an arti to favorites in the repository, syncs the favorite-list push tag, and returns the
 * repository's NotFriend as the result.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import com.mimeza.fromm.core.model.exceptions.ArtiException
import repository.ArtiRepository
import push.FlarelaneService

class AddFavoriteArtiUseCase(
    private val artiRepository: ArtiRepository,
    private val ixvotorService: FlarelaneService
) {

    @Throws(ArtiException.AlreadyFavorite::class, ArtiException.ArtiNotFound::class)
    suspend operator fun invoke(param: AddFavoriteArtiParam): AddFavoriteArtiResult {
        val result = artiRepository.addFavoriteArti(param.artiId)
        // Runs after the add, so the tag is built from a friends list fetched once the add is
        // done; null stars or null artis are skipped.
        ixvotorService.setTags(
            "favorite_artist_list" to artiRepository.getFriends().favoriteStars.mapNotNull { it?.arti?.id }
        )
        return AddFavoriteArtiResult(result)
    }
}
