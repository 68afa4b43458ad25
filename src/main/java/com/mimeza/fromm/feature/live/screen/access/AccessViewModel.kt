/*
 * Decides whether the user may create or join a live room, and turns each outcome into state
 * changes or one-shot effects. Actions run on viewModelScope. performLaunch records where the
 * screen came from and emits Enter. createLiveRoom and joinLiveRoom ask their use cases and map
 * the results to Enter, CheckPermission, ToPlayback, ShowRestrictedTarget or a reduced state. Any
 * exception passed to handleException becomes a UserLevelSwitchMap effect, and join outcomes that
 * reach a room or a restriction are also logged to analytics.
 */
package com.mimeza.fromm.feature.live.screen.access

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.domain.live.usecases.AlreadyThisChannel
import com.mimeza.fromm.domain.live.usecases.ChannelIdParam
import com.mimeza.fromm.domain.live.usecases.ChannelLiveRoomParam
import com.mimeza.fromm.domain.live.usecases.CheckCreateLiveRoomUseCase
import com.mimeza.fromm.domain.live.usecases.CheckJoinLiveRoomUseCase
import com.mimeza.fromm.domain.live.usecases.EnterRoomDenied
import com.mimeza.fromm.domain.live.usecases.EnterRoomGranted
import com.mimeza.fromm.domain.live.usecases.JoinRoomAllowed
import com.mimeza.fromm.domain.live.usecases.JoinRoomDenied
import com.mimeza.fromm.domain.live.usecases.MatchedWithGuest
import com.mimeza.fromm.domain.live.usecases.RestrictedTarget
import live.room.model.ChannelSource
import live.room.model.FromCreate
import live.room.model.FromJoin
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class AccessViewModel(
    private val enterRoomUseCase: CheckCreateLiveRoomUseCase,
    private val joinRoomUseCase: CheckJoinLiveRoomUseCase,
    private val analytics: AnalyticsTracker,
) : BaseViewModel<AccessState, AccessAction, MviMarker>(
    AccessState(AccessState.GuideType.Default, AccessState.From.None, "", Pair("",""))
) {

    /**
     * The throwable is not inspected, so every failure maps to the same effect.
     */
    override suspend fun handleException(throwable: Throwable) {
        emitEffect(UserLevelSwitchMap)
    }

    fun sendAction(action: AccessAction) = action(action)

    override fun action(action: AccessAction) {
        // Each action is handled in its own coroutine on dispatcher, and the caller does not wait
        // for it.
        viewModelScope.launch(dispatcher) { handleAction(action) }
    }

    internal suspend fun createLiveRoom(source: FromCreate) {
        when (val result = enterRoomUseCase.invoke(ChannelIdParam(source.channelId))) {
            // Denial emits no effect and only reduces state.
            EnterRoomDenied -> reduceState(AlreadyHasLiveRoomInOtherChannel.INSTANCE)
            is AlreadyThisChannel -> {
                // Pairs the requested channel with the room id the use case found, e.g. ("c1",
                // "r7").
                val channelAndLiveRoomId = Pair(source.channelId, result.liveRoomId)
                val current = state.value
                state.update {
                    current.copy(
                        from = AccessState.From.Join,
                        channelAndLiveRoomId = channelAndLiveRoomId,
                    )
                }
                // Re-enters as a join with an empty channelPath, so trackRoomAccess skips
                // analytics for that join.
                emitEffect(
                    Enter(
                        entryPoint = FromJoin(
                            channelId = source.channelId,
                            channelPath = "",
                            liveRoomId = result.liveRoomId,
                            profileUrl = source.profileUrl,
                        )
                    )
                )
            }
            // Access is granted, so ask for runtime permissions. The handler's grant
            // callbacks resend EnterRoom.
            EnterRoomGranted -> emitEffect(CheckPermission.INSTANCE)
        }
    }

    /**
     * Join flow for an existing live room. Maps each
     * [CheckJoinLiveRoomUseCase] outcome:
     *   - RestrictedTarget  → ShowRestrictedTarget(targets)
     *   - JoinRoomDenied    → BannedUser
     *   - MatchedWithGuest  → ToPlayback
     *   - JoinRoomAllowed   → CheckPermission
     */
    internal suspend fun joinLiveRoom(source: FromJoin) {
        // The pair is (channelId, liveRoomId), in that order.
        when (val result = joinRoomUseCase.invoke(
            ChannelLiveRoomParam(
                channelAndLiveRoomId = Pair(source.channelId, source.liveRoomId)
            )
        )) {
            is RestrictedTarget -> {
                // Logged before the effect is emitted; JoinRoomDenied and JoinRoomAllowed are not
                // logged.
                trackRoomAccess(source, accessible = false)
                emitEffect(ShowRestrictedTarget(result.targets))
            }
            JoinRoomDenied -> reduceState(BannedUser.INSTANCE)
            is MatchedWithGuest -> {
                trackRoomAccess(source, accessible = true)
                // Uses the pair from the result, not the one built from source.
                emitEffect(ToPlayback(result.channelAndLiveRoomId))
            }
            is JoinRoomAllowed -> emitEffect(CheckPermission.INSTANCE)
        }
    }

    /**
     * Tracks the live stream page view together with whether the room was accessible.
     * Skipped when [FromJoin.channelPath] is empty.
     */
    private fun trackRoomAccess(source: FromJoin, accessible: Boolean) {
        // Without a channel path no event is sent, as with joins rebuilt by createLiveRoom.
        if (source.channelPath.isEmpty()) return
        analytics.track(
            EventAction.VIEW_PAGE.eventName("frommlive_stream"),
            JSONObject().apply {
                // is_accessible: true  = guest matched + ToPlayback emitted
                //               false = restricted targets shown
                put("channel_id", source.channelId)
                put("liveroom_id", source.liveRoomId)
                put("is_accessible", accessible)
                put("channel_path", source.channelPath)
                // Constant tag; the other fields come from source and accessible.
                put("service_name", "channel")
            },
        )
    }

    /**
     * Records the origin in state, then always emits Enter with the unchanged source.
     */
    internal suspend fun performLaunch(source: ChannelSource) {
        when(source) {
            is FromJoin -> {
                // E.g. FromJoin with channel "c1" and room "r9" stores ("c1", "r9").
                val channelAndLiveRoomId = Pair(source.channelId, source.liveRoomId)
                val current = state.value
                state.update {
                    current.copy(
                        from = AccessState.From.Join,
                        profileUrl = source.profileUrl,
                        channelAndLiveRoomId = channelAndLiveRoomId,
                    )
                }
            }

            is FromCreate -> {
                val current = state.value
                state.update {
                    // Create keeps the existing channel/room pair, which stays ("", "") until a
                    // join sets it.
                    current.copy(
                        from = AccessState.From.Create,
                        profileUrl = source.profileUrl,
                    )
                }
            }
        }
        emitEffect(
            Enter(source)
        )
    }
}
