/*
 * Stores a fan's show-only-my-mention choice for a chat room in the fan database after checking
 * the cached user level.
 */
package com.mimeza.fromm.domain.chat.usecases

import com.mimeza.fromm.core.model.exceptions.ChatException
import com.mimeza.fromm.data.datasource.network.cache.UserLevel
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import javax.inject.Inject
import repository.ChatRoomRepository

class UpdateChatRoomShowOnlyMyMentionUseCase @Inject constructor(
    private val chatRoomRepository: ChatRoomRepository
) {
    suspend operator fun invoke(param: UpdateChatRoomShowOnlyMyMentionParam) {
        val repositoryImpl = chatRoomRepository as ChatRoomRepositoryImpl
        // A missing user level fails with UserLevelIsNull before anything is written.
        val userLevel = repositoryImpl.cacheDataSource.getUserLevel() ?: throw ChatException.UserLevelIsNull
        // Only fans may change this setting; stars and managers get UserLevelNotMatched.
        when(userLevel) {
            UserLevel.FAN -> {}
            UserLevel.STAR,
            UserLevel.MANAGER -> {
                throw ChatException.UserLevelNotMatched
            }
        }

        // Reached only for fans, so stars and managers never write this setting.
        repositoryImpl.fanDbDataSource.updateChatRoomShowOnlyMyMention(
            param.hostChatRoomId,
            param.showOnlyMyMention
        )
    }
}
