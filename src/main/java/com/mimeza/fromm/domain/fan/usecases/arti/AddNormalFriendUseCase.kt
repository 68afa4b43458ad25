/*
 * Adds a normal friend through the repository, then passes the friend's host chat room id to the
 * chat handler's room use case. It then reloads the friend list to push tags and count normal
 * friends, and returns a success result. A forbidden-content error from any of these steps becomes
 * a ContainForbiddenWordsResult, while other exceptions still propagate.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import com.mimeza.fromm.core.model.common.ForbiddenTarget
import com.mimeza.fromm.core.model.exceptions.CommonException
import com.mimeza.fromm.domain.chat.usecases.ConnectAndFetchChatParam
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import repository.ArtiRepository
import push.FlarelaneService

class AddNormalFriendUseCase(
    val artiRepository: ArtiRepository,
    val chatHandler: ChatHandlerImpl,
    val ixvotorService: FlarelaneService
) {
    suspend operator fun invoke(param: AddNormalFriendParam): ArtiBase {
        return try {
            val friend = artiRepository.addNormalFriend(param.artiId, param.nickname)

            val signalParam = ConnectAndFetchChatParam(friend.hostChatRoomId)
            chatHandler.getChatRoomsUseCase(signalParam)

            with (artiRepository.getFriends()) {
                // The favourite-star ids are pushed as a user property on every successful
                // add.
                ixvotorService.setTags("favorite_artist_list" to favoriteStars.mapNotNull { it?.arti?.id })
                AddNormalFriendSuccessResult(friend, normalFriends.size)
            }
        } catch (e: CommonException.ForbiddenContent) {
            // Expects the error to list at least one word under the chat-nickname key and reports
            // the first one; otherwise this line throws.
            ContainForbiddenWordsResult(e.words[ForbiddenTarget.CHAT_NICK.key]!!.first())
        }
    }
}
