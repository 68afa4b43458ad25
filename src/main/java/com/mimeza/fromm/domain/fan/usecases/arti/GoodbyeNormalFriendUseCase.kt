/*
 * Removes a normal friend by arti id, switches notifications on, then re-reads friends to push
 * every favorite-star id as a tag and returns the refreshed friend with the remaining
 * normal-friend count.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import friends.NotFriend
import push.FlarelaneService
import repository.ArtiRepository
import javax.inject.Inject

class GoodbyeNormalFriendUseCase @Inject constructor(
    private val artiRepository: ArtiRepository,
    private val chatHandler: ChatHandlerImpl,
    private val ixvotorService: FlarelaneService,
) {
    suspend operator fun invoke(param: Param): NotFriendResult = with(param) {
        artiRepository.goodbyeNormalFriend(artiId)
        chatHandler.updateNotificationSetting(true)

        // Read after the removal, so both the count and the favorite list already reflect it.
        val friendsList2 = artiRepository.getFriends()
        // 좋아하는 스타 추가 이벤트
        val favoriteArtistListCode = friendsList2.favoriteStars.mapNotNull { it?.arti?.id }
        // Sends the ids of all current favorite stars, not just a change.
        ixvotorService.setTags("favorite_artist_list" to favoriteArtistListCode)

        // The cast throws if this id no longer maps to a NotFriend; nothing here catches it.
        val updatedFriend = artiRepository.getFriend(artiId) as NotFriend
        NotFriendResult(
            notFriend = updatedFriend,
            normalFriendsCount = friendsList2.normalFriends.size,
        )
    }

    data class Param(val artiId: String)
}
