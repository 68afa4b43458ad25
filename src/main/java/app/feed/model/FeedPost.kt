package app.feed.model

/**
 * 피드 포스트 정보
 */
data class FeedPost(
    val postId: Long,
    val content: String,
    val mediaType: String?,
    val media: List<Media>?,
    val isMembershipOnly: Boolean,
)
