/*
 * Holds the favorite scene's non-friend artists and the ids of favorited artists.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import friends.NotFriend

data class FavoriteArtiSceneResult(
    val stars: List<NotFriend>,
    val favoriteIds: List<String>,
) {
    override fun toString(): String = "Result(stars=$stars, favoriteIds=$favoriteIds)"
}
