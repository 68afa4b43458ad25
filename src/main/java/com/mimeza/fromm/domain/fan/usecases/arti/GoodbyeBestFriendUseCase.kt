/*
 * Ends a best-friend relationship, updates the chat notification setting with true, then reloads
 * the arti for the result.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import friends.NotFriend
import repository.ArtiRepository

class GoodbyeBestFriendUseCase(
    val artiRepository: ArtiRepository,
    val chatHandler: ChatHandlerImpl
) {
    suspend operator fun invoke(param: GoodbyeBestFriendParam): GoodbyeBestFriendResult {
        artiRepository.goodbyeBestFriend(param.artiId)
        chatHandler.updateNotificationSetting(true)
        // Assumes the repository now reports the arti as NotFriend, and any other type makes this
        // cast throw.
        val notFriend = artiRepository.getFriend(param.artiId) as NotFriend
        return GoodbyeBestFriendResult(notFriend)
    }
}
