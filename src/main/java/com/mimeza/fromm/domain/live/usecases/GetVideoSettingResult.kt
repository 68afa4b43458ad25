/*
 * Bundles the saved video quality option with the stream profile selector that
 * GetVideoSettingUseCase picks for the current user.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.models.VideoQualityOption
import live.room.model.VideoQualitySelector

data class GetVideoSettingResult(
    val videoQualityOption: VideoQualityOption,
    val streamProfileProvider: VideoQualitySelector,
) {
    override fun toString(): String =
        "Result(videoQualityOption=$videoQualityOption, streamProfileProvider=$streamProfileProvider)"
}
