/*
 * Profile and relationship data for a host user, with an EMPTY placeholder.
 */
package app.chat.message

data class Host(
    val userId: String,
    val userType: String,
    val profileUrl: String?,
    val profileUrlThumbnail: String?,
    val defaultProfileUrl: String,
    val defaultName: String,
    val nick: String,
    val nameAdmin: String,
    val relationship: Relationship,
) {
    /**
     * True for both NORMAL_FRIEND and BEST_FRIEND; only NOT_FRIEND yields false.
     */
    val isFriend: Boolean
        get() = relationship != Relationship.NOT_FRIEND

    companion object {
        /**
         * Every string is empty, and isFriend is false.
         */
        val EMPTY = Host("", "", "", "", "", "", "", "", Relationship.NOT_FRIEND)
    }

    enum class Relationship {
        NOT_FRIEND, NORMAL_FRIEND, BEST_FRIEND
    }
}
