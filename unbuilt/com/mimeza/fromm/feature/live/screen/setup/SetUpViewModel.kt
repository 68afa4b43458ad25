package com.mimeza.fromm.feature.live.screen.setup

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.domain.live.usecases.AlreadyThisChannel2
import com.mimeza.fromm.domain.live.usecases.CreateLiveRoomCancelled
import com.mimeza.fromm.domain.live.usecases.CreateLiveRoomFailed
import com.mimeza.fromm.domain.live.usecases.CreateLiveRoomParam
import com.mimeza.fromm.domain.live.usecases.CreateLiveRoomSuccess
import com.mimeza.fromm.domain.live.usecases.CreateLiveRoomUseCase
import kotlinx.coroutines.launch

class SetUpViewModel(
    val createRoomUseCase: CreateLiveRoomUseCase,
) : BaseViewModel<SetUpState>(
    initialState = SetUpState(
        liveTitle = "",
        selectionStartAt = 0,
        selectionEndAt = 0,
        editedLiveTitle = "",
        targets = listOf(),
        editedTargets = listOf(),
        profileUrl = "",
        nickname = "",
        liveAccessible = listOf(),
        showLoadingSpinner = false
    )
) {
    override fun handleIntent(intent: MviAction) {
        // Only SetupAction is accepted; any other MviAction fails this cast with
        // ClassCastException.
        this.handleAction(intent as SetupAction)
    }

    /**
     *  특별히 별도로 처리하지 않음
     */
    override suspend fun handleException(e: Throwable) {
        // Every exception reported here ends as CancelledResult, the same effect as a cancelled or
        // duplicate-channel create.
        emitEffect(CancelledResult)
    }

    suspend fun createRoom(
        channelID: String,
        liveTitle: String,
        targets: List<String>,
        groupProfileArtiId: String
    ) {
        // Spinner is set before the suspending call; no branch below clears it in state.
        reduceState(ShowLoadingSpinner)
        when (val response = createRoomUseCase(
            CreateLiveRoomParam(
                channelID = channelID,
                title = liveTitle,
                targets = targets,
                groupProfileArtiId = groupProfileArtiId
            )
        )) {
            // Cancelled and already-in-channel both give CancelledResult, only failure gives
            // PickResult, and only success carries the room id.
            CreateLiveRoomCancelled -> emitEffect(CancelledResult)

            // 이미 해당 채널에 있음
            is AlreadyThisChannel2 -> emitEffect(CancelledResult)

            // 새롭게 방을 만드는데 성공
            is CreateLiveRoomSuccess -> emitEffect(
                ToBroadcast(
                    // ChannelID, LiveRoomID
                    Pair(channelID, response.liveRoomId)
                )
            )
            // 방 만드는데 실패하여 artist를 다시 고르게 함
            CreateLiveRoomFailed -> emitEffect(PickResult)
        }
    }

    fun handleAction(
        action: SetupAction
    ) {
        // Runs in viewModelScope on dispatcher, so pending work is cancelled when the view model
        // is cleared.
        viewModelScope.launch(dispatcher) {
            when (action) {
                // 채널 클릭
                is SetupAction.LoadChannel -> {

                    // Shown title and default title start identical, both built from the nickname.
                    reduceState(
                        // 스크린상 보여질 제목
                        newLiveTitle = "${action.nickName}님과 한 이야기",
                        channelProfileUrl = action.profileInChannel,
                        nickName = action.nickName,
                        defaultLiveTitle = "${action.nickName}님과 한 이야기",
                        defaultTarget = "${action.nickName}님에게 말하고 싶다면",
                        liveAccessible = action.artistList
                    )
                }
            }
        }
    }
}
