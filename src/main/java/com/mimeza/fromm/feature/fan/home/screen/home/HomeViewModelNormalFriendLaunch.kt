/*
 * Collects added-friend IDs and requests a host chat room for each one. collectLatest cancels an
 * unfinished request when a newer ID arrives. A null flow makes invoke return at once.
 */
package com.mimeza.fromm.feature.fan.home.screen.home

import com.mimeza.fromm.domain.chat.usecases.HostChatRoomParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class HomeViewModelNormalFriendLaunch(
    private val normalFriendAdded: Flow<String>?,
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        normalFriendAdded?.collectLatest {
            viewModel.chatMessageUseCase(HostChatRoomParam(hostChatRoomId = it))
        }
    }
}
