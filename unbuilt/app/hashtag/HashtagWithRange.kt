package app.hashtag

import Ca.d_2

/**
 * EMPTY is the shared instance with both the name and the range null.
 */
data class HashtagWithRange(val hashtagName: String?, val range: d_2?) {
    companion object {
        @JvmField
        val EMPTY = HashtagWithRange(null, null)
    }
}
