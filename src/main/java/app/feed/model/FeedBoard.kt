/*
 * Pairs a feed board's numeric id with its name, compared by value.
 */
package app.feed.model

data class FeedBoard(
    val id: Long,
    val name: String
)
