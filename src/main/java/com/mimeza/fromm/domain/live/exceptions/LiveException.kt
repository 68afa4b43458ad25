/*
 * Live-room failures as a sealed AppException branch, so a when over them can be exhaustive. Every
 * case passes the same UNKNOWN_ERROR message, so the case is told apart only by its type and any
 * fields it carries.
 */
package com.mimeza.fromm.domain.live.exceptions

import live.room.model.RoomInfo.Target
import app.messages.ErrorMessages

sealed class LiveException : AppException(ErrorMessages.UNKNOWN_ERROR) {
  data object NotFoundLiveRoom : LiveException()

  data object NotFoundLiveChatRoom : LiveException()

  data class NotTargets(val targets: List<Target>) : LiveException()

  data object AlreadyOtherChannel : LiveException()

  data class AlreadyThisChannel(val liveRoomId: String) : LiveException()

  /**
   * Private fields still take part in the generated equals and toString, but callers cannot read
   * them.
   */
  data class InAppropriateState(private val state: String) : LiveException()

  data object InAppropriateUser : LiveException()

  data object ChannelIsFrozen : LiveException()

  data class AccessDeniedByUnusedTarget(private val targets: List<Target>) : LiveException()

  data class AccessDeniedByLiveAccessible(private val liveAccessible: List<Target>) :
    LiveException()

  data object BannedUser : LiveException()
}
