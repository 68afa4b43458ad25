/*
 * Suspend calls on the fan's artis and friends: listing them, adding or dropping normal and best
 * friends and favorite artis, and checking or activating auto renewal by user id.
 */
package repository

import friends.Arti
import friends.ArtiSummary
import com.mimeza.fromm.domain.model.fan.AutoRenewalStatus
import friends.Friends
import friends.NormalFriend
import friends.NotFriend

interface ArtiRepository {
    suspend fun getFriends(): Friends

    suspend fun getArtis(): List<Arti>

    suspend fun getFriend(
        userId: String
    ): ArtiSummary

    suspend fun addNormalFriend(
        userId: String,
        nick: String
    ): NormalFriend

    suspend fun addFavoriteArti(id: String): NotFriend

    suspend fun removeFavoriteArti(id: String)

    suspend fun updateFavoriteArtis(ids: List<String>)

    suspend fun goodbyeBestFriend(userId: String)

    suspend fun goodbyeNormalFriend(userId: String)

    suspend fun checkAutoRenewal(userId: String): AutoRenewalStatus

    suspend fun activateAutoRenewal(userId: String)

    /**
     * Takes a mutable ArrayList, where updateFavoriteArtis takes a plain List.
     */
    suspend fun updateScheduledGoodbyeFriends(userIds: ArrayList<String>)
}

