/*
 * Builds the favorite-artist scene. It first marks the edited-favorites flag as shown. It then
 * lists every artist who is not already a normal, best or reserved best friend, flags the
 * favorites among them, and returns the list with the favorite ids.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import com.mimeza.fromm.data.repositories.fan.ArtiRepositoryImpl
import friends.NotFriend
import repository.ArtiRepository

class LoadFavoriteArtiSceneUseCase(private val artiRepository: ArtiRepository) {
    suspend operator fun invoke(): FavoriteArtiSceneResult {
        // Throws ClassCastException unless the injected repository is an ArtiRepositoryImpl.
        val repository = artiRepository as ArtiRepositoryImpl
        // Writes the flag only while it is still false, so later visits skip the write.
        if (!repository.preferenceDataSource.getEditedFavoriteStarShown()) {
            repository.preferenceDataSource.setEditedFavoriteStarShown(true)
        }

        val friends = repository.getFriends()
        val friendsIds = (
            friends.normalFriends +
                friends.bestFriends + friends.reservedBestFriends
            ).map { it?.arti?.id }.toSet()

        // Null favorite entries and entries without an artist are dropped rather than kept as
        // null.
        val favoriteIds = friends.favoriteStars.mapNotNull { it?.arti?.id }
        // Friends are left out. Favorites come first because true sorts before false when
        // descending, then by name.
        val stars = repository.getArtis()
            .filter { !friendsIds.contains(it.id) }
            .map { NotFriend(arti = it, isFavorite = favoriteIds.contains(it.id), favoriteAddedAt = null, sharedUrl = null) }
            .sortedWith(
                compareByDescending<NotFriend> { it.isFavorite }
                    .thenBy { it.arti.name },
            )

        return FavoriteArtiSceneResult(
            stars = stars,
            favoriteIds = favoriteIds,
        )
    }
}
