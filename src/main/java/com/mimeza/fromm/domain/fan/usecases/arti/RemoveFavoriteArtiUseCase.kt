/*
 * Removes an arti from favorites, reads that arti back from the repository as a NotFriend, resyncs
 * the favorite-list push tag, and returns the NotFriend in a result.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import com.mimeza.fromm.core.model.exceptions.ArtiException
import friends.NotFriend
import repository.ArtiRepository
import push.FlarelaneService

class RemoveFavoriteArtiUseCase(
    private val artiRepository: ArtiRepository,
    private val ixvotorService: FlarelaneService
) {

    @Throws(ArtiException.ArtiNotFound::class, ArtiException.NotFavorite::class)
    suspend operator fun invoke(param: RemoveFavoriteArtiParam): RemoveFavoriteArtiResult {
        artiRepository.removeFavoriteArti(param.artiId)
        // Read only after the removal call; the as-cast requires the repository to return a
        // NotFriend here.
        val result = artiRepository.getFriend(param.artiId) as NotFriend
        // The tag lists the ids of the remaining favorites, skipping null stars or null artis.
        ixvotorService.setTags(
            "favorite_artist_list" to artiRepository.getFriends().favoriteStars.mapNotNull { it?.arti?.id }
        )
        return RemoveFavoriteArtiResult(result)
    }
}
