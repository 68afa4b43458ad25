/*
 * An effect carrying the nick to return on leaving. It holds the edited nick after a successful
 * submit and the original nick on back.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

import com.mimeza.fromm.core.architecture.mvi.MviMarker

internal data class ToBackEffect(val editedNick: String) : MviMarker {
  override fun toString(): String = "ToBack(editedNick=$editedNick)"
}
