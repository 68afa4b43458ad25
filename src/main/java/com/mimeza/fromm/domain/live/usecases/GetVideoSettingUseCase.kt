/*
 * Reads the saved quality option and builds a fixed low-spec stream profile for a user listed in
 * the config's low-spec targets; every other user gets the default presets.
 */
package com.mimeza.fromm.domain.live.usecases

import live.room.model.VideoQualityPresets as DefaultVideoQualitySelector
import live.room.model.StreamProfile
import live.room.model.VideoQualitySelector
import com.mimeza.fromm.domain.live.repositories.LiveRepository

class GetVideoSettingUseCase(val liveRepository: LiveRepository) {

    suspend operator fun invoke(): GetVideoSettingResult {

        val videoQualityOption = liveRepository.getVideoQualityOption()

        // Users listed as low-spec targets get the low-spec stream profile from the live settings
        val lowSpecStreamProfile = (liveRepository.getLiveRoom()
            ?.user
            ?.userId
            ?.let { userId -> liveRepository.getConfig()?.liveSetting?.takeIf { it.lowSpecTarget.contains(userId) } })
            ?.let { setting ->
                StreamProfile(
                    setting.lowSpec.resolution.trim().toInt(),
                    setting.lowSpec.frameRate,
                    setting.lowSpec.keyFrameInterval,
                    setting.lowSpec.bitrate,
                )
            }
        // A null at any step ends up here with the default presets: no room, no user, no config or
        // live setting, or a user not in lowSpecTarget. Before this, a resolution such as " 720 "
        // is trimmed and parsed to 720.
        val streamProfileProvider: VideoQualitySelector = if (lowSpecStreamProfile != null) {
            VideoQualitySelector { lowSpecStreamProfile }
        } else {
            DefaultVideoQualitySelector
        }

        return GetVideoSettingResult(
            videoQualityOption = videoQualityOption,
            streamProfileProvider = streamProfileProvider,
        )
    }
}
