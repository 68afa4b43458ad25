package live.room.model;

import com.mimeza.fromm.domain.live.models.VideoQualityOption;

/**
 * Represents a strategy for selecting streaming/encoding profile based on user's quality preference
 */
public interface VideoQualitySelector {

    /**
     * Get a streaming/encoding profile which fits the video quality choice made by the user
     */
    StreamProfile select(VideoQualityOption preferenceVideoQuality);
}
