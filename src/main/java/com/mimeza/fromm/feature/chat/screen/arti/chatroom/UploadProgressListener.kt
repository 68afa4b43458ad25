/*
 * Turns byte progress from one of two upload stages into an overall percent. That percent is the
 * rounded mean of this stage's percent and otherStagePercent, capped at 100. This listener writes
 * lastPercent and only reads otherStagePercent.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.roundToInt
import app.progress.ProgressListener

class UploadProgressListener(
    val lastPercent: Ref.IntRef,
    val onPercentChanged: (percent: Int) -> Unit,
    val otherStagePercent: Ref.IntRef,
    val stage: Int,
) : ProgressListener {

    override fun onProgress(bytes: Long, total: Long) {
        when (stage) {
            0 -> {
                val percent = ((bytes * 100) / total).toInt()
                // Reports only when the whole percent changes; for example, 500 of 1000 bytes
                // gives 50, and with the other stage at 100 the overall is 75.
                if (lastPercent.element != percent) {
                    lastPercent.element = percent
                    onPercentChanged(min(100, ((percent + otherStagePercent.element) / 2f).roundToInt()))
                }
            }
            else -> {
                val percent = ((bytes * 100) / total).toInt()
                if (lastPercent.element != percent) {
                    lastPercent.element = percent
                    onPercentChanged(min(100, ((otherStagePercent.element + percent) / 2f).roundToInt()))
                }
            }
        }
    }
}
