/*
 * Decides which chat theme, if any, the user sees in a chat room. The room detail is loaded
 * without cache. The applied arti theme's restrictions are then checked against the host
 * relationship and, for restricted themes, against the arti's group ids. The current theme is
 * fetched only when permission holds.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.Host.Relationship
import repository.ChatRoomRepository

// ============================================================================
// 채팅방 테마 조회 UseCase
// ============================================================================

class GetChatThemeUseCase(
    private val chatRoomRepository: ChatRoomRepository
) {
    suspend operator fun invoke(
        param: GetChatThemeParam
    ): GetChatThemeResult {
        val chatRoomDetail = chatRoomRepository.getChatRoomDetail(
            chatRoomId = param.chatRoomId,
            useCache = false,
        )
        // The try covers the theme metadata, friend lookup and theme fetch, so any exception there
        // yields a null theme instead of an error. A failing room detail call above is not caught.
        val chatTheme = try {
            val theme = chatRoomRepository.getAppliedArtiThemeMeta()

            val relationship = chatRoomDetail.host.relationship
            // Any relationship other than NOT_FRIEND counts as a friend, so BEST_FRIEND is also a
            // friend.
            val isFriend = relationship != Relationship.NOT_FRIEND
            val isBestFriend = relationship == Relationship.BEST_FRIEND

            val hasPermission = when {
                // 제한 없음: 친구는 조회, 베스트프렌드만은 베프 체크
                !theme.isRestricted -> {
                    if (theme.isBestFriendOnly) isBestFriend else isFriend
                }
                // 제한 있음: 친구 + 지정된 친구목록 체크
                else -> {
                    if (!isFriend) {
                        false
                    } else {
                        val userFriendIds = chatRoomRepository.getFriend(chatRoomDetail.host.userId).arti.groupIds
                        // No overlap of the arti's groups with the allowed ids denies access. For
                        // example, groups [a, b] with allowedFriendIds [b] is eligible.
                        val isEligible = userFriendIds.intersect(theme.allowedFriendIds.toSet()).isNotEmpty()
                        if (theme.isBestFriendOnly) isBestFriend && isEligible else isEligible
                    }
                }
            }

            if (!hasPermission) {
                // Returning from inside the try skips getChatTheme entirely.
                return GetChatThemeResult(null)
            }

            val currentTheme = chatRoomRepository.getChatTheme()

            currentTheme
        } catch (ex: Exception) {
            null
        }

        return GetChatThemeResult(
            chatTheme = chatTheme
        )
    }
}
