/*
 * An event with the typed text and its selection bounds; launchAction caps all three at 20.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

internal data class OnNickChanged(
  val text: String,
  val selectionStartAt: Int,
  val selectionEndAt: Int
) : NicknameEditEvent
