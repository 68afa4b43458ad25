package com.mimeza.fromm.common.compose.components.textfield

import androidx.compose.foundation.X_2

internal suspend fun scrollToLineTop(
  scrollState: X_2,
  lineTop: Float
) {
  scrollState.f(lineTop.toInt())
}

internal suspend fun scrollToLineBottom(
  scrollState: X_2,
  lineBottom: Float,
  boxHeight: Float
) {
  // Aligns the line bottom with the box bottom: 500 - 300 scrolls to 200.
  val scrollValue = (lineBottom - boxHeight).toInt()
  scrollState.f(scrollValue)
}
