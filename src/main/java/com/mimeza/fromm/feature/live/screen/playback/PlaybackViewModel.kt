/*
 * Drives a live playback screen as an MVI view model: UI actions come in through action(), each in
 * its own coroutine, and either change the single PlaybackState flow or emit one-off effects
 * through playbackEffect and reduce. performLaunch joins the room and fills the state, then starts
 * the chat and moderation collectors and the player, and waits out a mute if there is one.
 * performRestart checks the live state and rejoins when the room is reported missing. The selected
 * message is state shared by the message menu: report, delete, block, copy and reply read it
 * first, then dismiss the menu, which clears it. A separate mention flow is combined with the
 * state into uiState and prefixes the next message sent.
 */
package com.mimeza.fromm.feature.live.screen.playback

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.live.models.Guest
import com.mimeza.fromm.domain.live.models.LiveState
import com.mimeza.fromm.domain.live.usecases.*
import com.mimeza.fromm.feature.live.component.ChatViewSize
import com.mimeza.fromm.feature.live.screen.playback.PlaybackState.ViewType
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.mimeza.fromm.data.repositories.live.LiveChatRepositoryImpl
import live.room.model.BroadcastRoom
import live.room.model.ChatPolicy
import com.mimeza.fromm.domain.live.models.Guest as GuestInfo
import live.room.model.Host
import live.room.model.LiveMeta
import live.room.model.Message
import live.room.model.PlaybackRoom
import live.room.model.RoomInfo
import java.util.Date
import kotlin.reflect.KClass
import com.mimeza.fromm.feature.live.screen.broadcast.AppendPlaybackMessagesReducer

/**
 * The starting state has empty ids and an empty room, STANDBY, an idle player, a medium chat view,
 * the ON_AIR view type and an empty deque of send times.
 */
class PlaybackViewModel(
    private val enterLiveUseCase: JoinLiveUseCase,
    private val observeChatUseCase: ObserveLiveStreamUseCase,
    private val sendMessageUseCase: SendMessageFromGuestUseCase,
    private val liveRoomUseCase: IncreaseLikedUseCase,
    private val leaveLiveUseCase: CloseLiveUseCase,
    private val muteStateUseCase: DeleteMessageUseCase,
    private val observeSendbirdUseCase: ObserveLiveStreamUseCase,
    private val recentMessagesUseCase: GetPreviousMessagesUseCase,
    private val navigateToLiveUseCase: ReportUserUseCase,
    private val liveCountUseCase: WaitForUnMuteUseCase,
    private val liveMetaUseCase: MuteUserUseCase,
    private val reactionUseCase: BanUserUseCase,
    private val releaseUseCase: ExitLiveRoomUseCase,
    private val liveStateUseCase: UpdateLiveStateUseCase,
    private val liveManageUseCase: UpdateLiveManageUseCase
) : BaseViewModel<PlaybackState, PlaybackAction, PlaybackEffect>(
    initialState = PlaybackState(
        Pair("", ""),
        // Empty room of the playback room type
        when (PlaybackRoom::class as KClass<*>) {
            BroadcastRoom::class -> BroadcastRoom(
                Host("", "", ""),
                RoomInfo("", "", Date(), emptyList(), ""),
                ""
            ) as PlaybackRoom

            /**
             * The cast makes PlaybackRoom::class the subject, so this branch builds the initial
             * room: empty host and room info, a FAN-level guest and a chat policy of zeros.
             */
            PlaybackRoom::class -> PlaybackRoom(
                Host("", "", ""),
                RoomInfo("", "", Date(), emptyList(), ""),
                GuestInfo(Guest.Level.FAN, "", ""),
                "",
                ChatPolicy(0, 0, emptyList())
            )

            else -> throw IllegalArgumentException("Unknown LiveRoom type")
        },
        LiveMeta("", 0, 0),
        LiveState.STANDBY,
        PlayerIdle,
        ChatViewSize.MEDIUM,
        false,
        false,
        false,
        ViewType.ON_AIR,
        false,
        false,
        Triple("", 0, 0),
        "",
        null,
        true,
        false,
        emptyList(),
        ArrayDeque(),
        false
    )
) {

    // Holds the latest unmute wait so that waitForUnMute can cancel it before starting another.
    private var unmuteJob: Deferred<LiveEventBase?>? = null
    // The running chat and moderation collectors, replaced on each successful launch.
    private var chatJob: Job? = null
    private var sendbirdJob: Job? = null
    private var counter = 0
    // Hearts tapped but not yet folded into liveMeta.liked; increaseLocalLike sets it back to 0
    // after folding.
    private var localLikeCount = 0
    // Start time for restoreRecentMessages when the message list is empty; it begins at 0.
    private var lastMessageTime = 0L

    override fun action(action: PlaybackAction) {
        // Each action runs in its own coroutine. Actions not named here are ignored.
        viewModelScope.launch(dispatcher) {
            // A send with a mention set goes out as "@nickname " plus the text, so nickname abc
            // and text hi send "@abc hi"; the mention is cleared only after sendMessage returns,
            // whatever its result.
            when (action) {
                RestoreMessage -> handleLoad()
                is OnLaunch -> performLaunch(action.channelAndLiveRoomId, action.isPipMode, true)
                is OnInputMessageChanged -> state.update { it.copy(inputTextAndCursor = action.inputTextAndCursor) }
                is OnClickSendMessage -> sendMessage(mention.value?.let { "@${it.nickname} " }.orEmpty() + action.content).also { mention.value = null }
                // Each tap raises the shown like count at once through increaseLocalLike, then
                // reports a count of 1 to liveRoomUseCase.
                ClickHeart -> { localLikeCount++; increaseLocalLike(); playbackEffect(ProcessReactionEvent.INSTANCE); liveRoomUseCase(CountParam(1)) }
                is OnLongClickPlaybackMessage -> { state.update { it.copy(selectedMessage = action.message) }; playbackEffect(MessageManageSheetRequest) }
                ClickPip -> playbackEffect(BroadcastViewAction)
                is OnPlayerStateChanged -> state.update { it.copy(playerState = action.playerState) }
                // The first commit's PlaybackScreen's own actions.
                CheckWaiting -> performRestart()
                ClickOverlay -> reduce(ChangeChatVisibility.INSTANCE)
                // A double tap is handled as a heart, dispatched again through action in a new
                // coroutine.
                DoubleClickOverlay -> action(ClickHeart)
                Close -> exit()
                ClickSetting -> playbackEffect(SettingSheetRequest)
                ClearMention -> mention.value = null
                else -> Unit
            }
        }
    }

    /** Reports the selected message's sender with the message's content and send time. */
    fun onClickReport() = manageSelectedMessage { message, ids ->
        navigateToLiveUseCase(ReportUserParam(ids, message.userId, message.content, message.createdAt))
    }

    /** Deletes the selected message from the room's chat; the chat's deleted event takes it off the list. */
    fun onClickDelete() = manageSelectedMessage { message, ids ->
        muteStateUseCase(ChannelMessageParam(message.messageId, ids))
    }

    /**
     * Blocks the selected message's sender with BanUserUseCase, not MuteUserUseCase: the ban
     * (/live/rooms/{id}/ban) carries the message as its reason and keeps the fan out of the room,
     * where the mute only silences the fan for a fixed 180 minutes.
     */
    fun onClickBlock() = manageSelectedMessage { message, ids ->
        reactionUseCase(BanUserParam(ids, message.userId, message.content))
    }

    // This clears the selection, so any caller that needs the selected message must read it before
    // calling here.
    fun onDismissMessageManage() {
        state.update { it.copy(selectedMessage = null) }
        viewModelScope.launch(dispatcher) { playbackEffect(OnboardingSheetRequest) }
    }

    // The first commit's PlaybackScreen reads the state as PlaybackState2, with the message a reply
    // answers (its mention), and calls these.
    private val mention = MutableStateFlow<Message?>(null)
    // mention is declared above this because property initializers run in order, and combine needs
    // it already set. Eagerly keeps uiState current from construction, starting with the present
    // state and no mention.
    val uiState: StateFlow<PlaybackState2> =
        combine(state, mention, ::PlaybackState2).stateIn(viewModelScope, SharingStarted.Eagerly, PlaybackState2(state.value, null))

    /** Back on screen: a stopped player plays its room again. */
    fun onStart() = viewModelScope.launch(dispatcher) { playbackEffect(MyProfileViewModel) }

    fun onPipModeChanged(isInPip: Boolean) = reduce(if (isInPip) EnterPip.INSTANCE else ExitPip.INSTANCE)

    fun onBackPressed() = viewModelScope.launch(dispatcher) { exit() }

    fun onAction(action: PlaybackAction) = action(action)

    /** Replies to the selected message: the next message sent mentions its sender. */
    fun onClickReply() {
        // The selection must be copied before onDismissMessageManage sets selectedMessage to null.
        mention.value = state.value.selectedMessage
        onDismissMessageManage()
    }

    fun onClickCopy() = manageSelectedMessage { message, _ -> playbackEffect(CopyMessage(message.content)) }

    fun onClickChatViewSmall() = changeChatViewSize(ChatViewSize.SMALL)

    fun onClickChatViewLarge() = changeChatViewSize(ChatViewSize.LARGE)

    fun onDismissChatSetting() = viewModelScope.launch(dispatcher) { playbackEffect(SettingSheetDismissRequest) }

    // Sets the size, then closes the chat settings sheet.
    private fun changeChatViewSize(size: ChatViewSize) {
        state.update { it.copy(chatViewSize = size) }
        onDismissChatSetting()
    }

    // The menu closes at once; the use case then runs on the message it was opened for.
    private fun manageSelectedMessage(block: suspend (Message, Pair<String, String>) -> Unit) {
        // Returns quietly when nothing is selected. The ids are read inside the coroutine, so the
        // block gets the room's ids as they are when it runs.
        val message = state.value.selectedMessage ?: return
        onDismissMessageManage()
        viewModelScope.launch(dispatcher) { block(message, state.value.channelAndLiveRoomId) }
    }

    // Any exception handed here shows the same dialog as a failed join.
    override suspend fun handleException(exception: Throwable) = playbackEffect(ConfirmEndDialogRequest)

    // On air, a restore reduces HomeHeaderError; an ended or banned view leaves the room instead.
    private suspend fun handleLoad() {
        when (state.value.viewType) {
            ViewType.ON_AIR -> reduce(HomeHeaderError)
            ViewType.ENDED, ViewType.BANNED -> exit()
        }
    }


    // With liked at 10 and one pending tap, newLiked is 11 and replaces it; the count only ever
    // rises here, and the pending taps are reset afterwards.
    private suspend fun increaseLocalLike() {
        val newLiked = state.value.liveMeta.liked + localLikeCount
        // The new state is derived from the snapshot read before the update.
        val currentState = state.value
        state.update {
            val liveMeta = currentState.liveMeta
            currentState.copy(
                liveMeta = if (newLiked > liveMeta.liked) {
                    liveMeta.withLiked(newLiked)
                } else {
                    liveMeta
                }
            )
        }
        localLikeCount = 0
    }

    // Asks liveStateUseCase for the room's state and either applies it, rejoins the room, or
    // reacts to a lost connection.
    private suspend fun performRestart() {
        val currentState = state.value
        when (val liveState = liveStateUseCase()) {
            is LiveStateSuccess -> {
                val updatedState = liveState.liveState
                // Only a changed state is written; the view type is derived from the new live
                // state and the current player state.
                if (currentState.liveState != updatedState) {
                    val latestState = state.value
                    state.update {
                        latestState.copy(
                            liveState = updatedState,
                            viewType = latestState.viewType.reduceType(
                                updatedState,
                                latestState.playerState
                            )
                        )
                    }
                }

                // These effects run on every check that returns that state, even when it did not
                // change, so each check that returns ENDED emits OpenShareAction again.
                when (updatedState) {
                    LiveState.STANDBY, LiveState.ONGOING -> Unit
                    LiveState.DISCONNECTED -> playbackEffect(LiveStateNotice)
                    LiveState.ENDED -> playbackEffect(OpenShareAction())
                    LiveState.CREATED -> reduce(LiveStateViewEvent)
                }
            }

            // Rejoins with the same ids and pip mode; showSpinner false reaches the join use case
            // as usingCache false.
            LiveRoomMissing -> {
                performLaunch(
                    channelAndLiveRoomId = currentState.channelAndLiveRoomId,
                    pipMode = currentState.pipMode,
                    showSpinner = false
                )
            }

            ConnectionLost -> {
                val liveState = currentState.liveState

                // A lost connection is acted on only while the room was ONGOING or DISCONNECTED;
                // in STANDBY, CREATED or ENDED it stays silent.
                if (liveState == LiveState.ONGOING || liveState == LiveState.DISCONNECTED) {
                    playbackEffect(OpenShareAction())
                }
            }
        }
    }

    // Copies the freeze and mute flags from liveManageUseCase into state with two updates, and
    // when muted, suspends in waitForUnMute until that wait ends.
    internal suspend fun restoreLiveManage() {
        val liveManage = liveManageUseCase.updateLiveManage()
        val frozenState = state.value
        state.update { frozenState.copy(isFreezeOn = liveManage.isFrozen) }
        val mutedState = state.value
        state.update { mutedState.copy(isMuted = liveManage.isMuted) }
        if (liveManage.isMuted) {
            waitForUnMute()
        }
    }

    private suspend fun restoreRecentMessages() {
        // Fetches from the newest shown message's time, or from lastMessageTime when the list is
        // empty.
        val lastMessageTime = state.value.messages.lastOrNull()?.createdAt ?: this.lastMessageTime
        when (val messages =
            recentMessagesUseCase.getPreviousMessages(TimeRangeParam(lastMessageTime))) {
            is MessagesSuccess -> {
                val previousMessages = messages.messages
                // Only Message entries are kept, and the reducer receives them together with the
                // time the fetch started from.
                reduce(AppendPlaybackMessagesReducer(ArrayList(previousMessages.filterIsInstance<Message>()), lastMessageTime))
            }

            // A failed fetch leaves the message list as it is.
            GetPreviousMessagesFailure -> Unit
        }
    }

    // The use case receives the room's chat policy, the guest's level and the recent send times,
    // so it can rule on limits before sending.
    private suspend fun sendMessage(message: String) {
        val currentUiState = state.value
        val channelRoomBase = currentUiState.liveRoom

        val messageResult = sendMessageUseCase.invoke(
            SendMessageFromGuestParam(
                content = message,
                chatPolicy = channelRoomBase.chatPolicy,
                level = channelRoomBase.guest.level,
                channelAndLiveRoomId = currentUiState.channelAndLiveRoomId,
                sentMessageRecords = currentUiState.sentMessageRecords
            )
        )

        // The input is cleared on failure, on a frozen room and on success; it is kept on a rate
        // limit or a forbidden word, so the text can be edited and sent again.
        when (messageResult) {
            SendMessageFailure -> {
                reduce(ClearInputMessage.INSTANCE)
                playbackEffect(UnknownErrorSnackBar)
            }

            SendMessageRateLimited -> playbackEffect(ReportDialogRequest)
            is ForbiddenWord -> {
                val currentState = state.value
                state.update {
                    // Stores the rejected word in state so the screen can show it.
                    currentState.copy(forbiddenWord = messageResult.word)
                }
                playbackEffect(StreamStoppedSnackBar)
            }

            is SendMessageSuccess -> {
                reduce(ClearInputMessage.INSTANCE)
                // With maxSendCount 3, send times [t1, t2, t3] become [t2, t3, t4]; a maxSendCount
                // of 0 empties the deque. The deque is changed in place on the object the state
                // holds, not through update.
                val currentState = state.value
                // The send counts toward the chat policy: its latest maxSendCount send times, oldest first.
                currentState.sentMessageRecords.run { addLast(System.currentTimeMillis()); while (size > channelRoomBase.chatPolicy.maxSendCount) removeFirst() }
                state.update {
                    currentState.appendMessages(messageResult.message, true)
                }
                playbackEffect(ScrollToBottom)
            }

            // A frozen room also turns isFreezeOn on here, without waiting for the moderation
            // stream to report it.
            SendMessageFrozenFailure -> {
                val currentState = state.value
                state.update {
                    currentState.copy(isFreezeOn = true)
                }
                reduce(ClearInputMessage.INSTANCE)
                playbackEffect(UnknownErrorSnackBar)
            }
        }
    }

    // Switches to the banned view, then emits CopyTextAction.
    private suspend fun handleBanned() {
        reduce(ShowBannedView.INSTANCE)
        playbackEffect(CopyTextAction)
    }

    // Leaves the room through releaseUseCase before ChatRoomEvent is emitted.
    private suspend fun exit() {
        releaseUseCase.exitLiveRoom()
        playbackEffect(ChatRoomEvent)
    }

    // showSpinner is passed to the join use case as usingCache: it is true for OnLaunch and false
    // for a rejoin from performRestart.
    private suspend fun performLaunch(
        channelAndLiveRoomId: Pair<String, String>,
        pipMode: Boolean,
        showSpinner: Boolean
    ) {
        when (val liveResult =
            enterLiveUseCase(ChannelRoomParam(channelAndLiveRoomId = channelAndLiveRoomId, usingCache = showSpinner))
        ) {
            is Success -> {
                // The channel id comes from the caller and the room id from the joined room, so
                // ("c1", "old") joined to room "r2" becomes ("c1", "r2").
                val channelId = channelAndLiveRoomId.first
                val currentState = state.value
                state.update {
                    currentState.copy(
                        channelAndLiveRoomId = Pair(channelId, liveResult.liveRoom.roomInfo.roomId),
                        liveRoom = liveResult.liveRoom,
                        liveMeta = liveResult.liveMeta,
                        liveState = liveResult.liveState,
                        isFreezeOn = liveResult.isFrozen,
                        isMuted = liveResult.isMuted,
                        pipMode = pipMode
                    )
                }

                val chatFlow = observeChatUseCase.observeLiveStream().liveStream
                // Cancelling the previous job before replacing the reference keeps a single chat
                // collector across rejoins; without it, the old collector would keep running
                // alongside the new one.
                chatJob?.cancel()
                chatJob = viewModelScope.launch(dispatcher) {
                    collectWebSocketConnection(chatFlow)
                }

                // The moderation streams come from the repository's sendbirdService through a cast
                // to LiveChatRepositoryImpl; the banned, frozen and muted streams each pass
                // through mapNotError and are merged into one flow.
                val muteStream = (observeSendbirdUseCase.liveChatRepository as LiveChatRepositoryImpl).sendbirdService
                val observeSendbird = merge(
                    muteStream.banned.mapNotError(),
                    muteStream.isFrozen.mapNotError(),
                    muteStream.muted.mapNotError()
                )

                sendbirdJob?.cancel()
                sendbirdJob = viewModelScope.launch(dispatcher) {
                    collectWebSocketConnection(observeSendbird)
                }

                // Playback starts only after the state and both collectors are set up.
                playbackEffect(Play(liveResult.liveRoom.playbackUrl))

                // While muted, performLaunch and the action coroutine that called it stay
                // suspended until the unmute wait ends.
                if (liveResult.isMuted) {
                    waitForUnMute()
                }
            }

            // A failed join shows the same end dialog as handleException.
            JoinFailed -> playbackEffect(ConfirmEndDialogRequest)

            JoinBanned -> handleBanned()
        }
    }

    // Runs liveCountUseCase on Dispatchers.IO in viewModelScope and suspends until it returns.
    private suspend fun waitForUnMute() {
        // When an earlier wait is cancelled, its caller's await throws CancellationException, so
        // that caller ends without touching isMuted.
        unmuteJob?.let { if (it.isActive) it.cancel() }

        val asyncResult = viewModelScope.async(Dispatchers.IO) {
            liveCountUseCase.invoke()
        }

        unmuteJob = asyncResult
        // Only WaitForUnMuteSuccess clears isMuted; a failure or a null result leaves the flag as
        // it was.
        when (asyncResult.await()) {
            WaitForUnMuteFailure, null -> Unit
            WaitForUnMuteSuccess -> {
                val currentState = state.value
                state.update { currentState.copy(isMuted = false) }
            }
        }
    }
}
