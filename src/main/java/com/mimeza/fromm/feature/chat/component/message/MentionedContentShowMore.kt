/*
 * Sets showMore from the latest text layout: it is true only when the text has at least two lines
 * and was cut off by its height limit, and nothing changes while no layout exists yet.
 */
package com.mimeza.fromm.feature.chat.component.message

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

private fun updateShowMore(
    layoutResult: MutableState<TextLayoutResult?>,
    showMore: MutableState<Boolean>,
) {
    layoutResult.value?.let { result ->
        val hasOverflow = result.lineCount >= 2 && result.didOverflowHeight
        showMore.value = hasOverflow
    }
}
