/*
 * Maps each quality option to a fixed stream profile by its ordinal, so reordering the option enum
 * changes which profile each option gets.
 */
package live.room.model

import com.mimeza.fromm.domain.live.models.VideoQualityOption

import kotlin.NoWhenBranchMatchedException

object VideoQualityPresets : VideoQualitySelector {
    // Chosen by the option's declaration order.
    override fun select(option: VideoQualityOption): StreamProfile = when (option.ordinal) {
        0 -> StreamProfile(540, 30, 60, 1_500_000)
        1 -> StreamProfile(720, 30, 60, 3_000_000)
        // Any ordinal above 2 falls to the throwing else branch.
        2 -> StreamProfile(1080, 30, 60, 4_500_000)
        else -> throw NoWhenBranchMatchedException()
    }
}
