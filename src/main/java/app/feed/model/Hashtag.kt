package app.feed.model

/**
 * 피드 해시태그 정보
 */
data class Hashtag(
    val id: Long,
    val tagName: String,
    val postCount: Long,
)
