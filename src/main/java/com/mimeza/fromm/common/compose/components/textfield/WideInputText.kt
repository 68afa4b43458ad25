/*
 * Scrolls so a line's top meets the viewport top, or its bottom meets the box bottom.
 */
package com.mimeza.fromm.common.compose.components.textfield

import androidx.compose.foundation.ScrollState

internal suspend fun scrollToLineTop(
  scrollState: ScrollState,
  lineTop: Float
) {
  scrollState.scrollTo(lineTop.toInt())
}

internal suspend fun scrollToLineBottom(
  scrollState: ScrollState,
  lineBottom: Float,
  boxHeight: Float
) {
  // A line bottom of 500 in a 300-high box scrolls to 200, and toInt truncates any fraction.
  val scrollValue = (lineBottom - boxHeight).toInt()
  scrollState.scrollTo(scrollValue)
}
