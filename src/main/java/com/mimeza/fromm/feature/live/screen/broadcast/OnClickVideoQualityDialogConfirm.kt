/*
 * Intent carrying the video quality option confirmed in its dialog.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import com.mimeza.fromm.domain.live.models.VideoQualityOption

data class OnClickVideoQualityDialogConfirm(
    val videoQualityOption: VideoQualityOption,
) : BroadcastIntent
