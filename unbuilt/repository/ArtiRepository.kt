package repository

import friends.AppFriend
import com.mimeza.fromm.domain.model.fan.AutoRenewalStatus
import friends.FriendsList
import friends.NormalFriendDetail
import friends.NotFriend
import friends.StarProfile

interface ArtiRepository {
    suspend fun getFriends(): FriendsList

    suspend fun getArtis(): List<StarProfile>

    suspend fun getFriend(
        userId: String
    ): AppFriend

    suspend fun addNormalFriend(
        userId: String,
        introduction: String?
    ): NormalFriendDetail

    suspend fun addFavoriteArti(id: String): NotFriend

    suspend fun removeFavoriteArti(id: String)

    suspend fun updateFavoriteArtis(ids: List<String>)

    suspend fun goodbyeBestFriend(userId: String)

    suspend fun goodbyeNormalFriend(userId: String)

    suspend fun checkAutoRenewal(userId: String): AutoRenewalStatus

    suspend fun activateAutoRenewal(userId: String)

    suspend fun updateScheduledGoodbyeFriends(userIds: ArrayList<String>)
}

