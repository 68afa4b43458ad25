/*
 * Pairs an optional hashtag name with its optional range; EMPTY holds null for both.
 */
package app.hashtag

data class HashtagWithRange(val hashtagName: String?, val range: IntRange?) {
    companion object {
        @JvmField
        val EMPTY = HashtagWithRange(null, null)
    }
}
